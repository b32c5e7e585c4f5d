/*
 * Checks that SCJavaEnv lists the reader jar and then six library jars, and that its policy grants
 * AllPermission to listed jars but not to other code. A URL without a scheme yields null instead
 * of an environment.
 */
package com.ibm.mozilla.scxml.env;

import static org.junit.Assert.*;

import java.net.URL;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.cert.Certificate;

import org.junit.Test;

public class SCJavaEnvTest
{
	@Test
	public void policyGrantsAllPermissionToTheReaderAndLibraryJarsOnly() throws Exception
	{
		SCJavaEnv env = SCJavaEnv.newInstance("file:/x/reader.jar", "file:/x/lib/", null);
		URL[] jars = env.getJarsURL();

		assertEquals(new URL("file:/x/reader.jar"), jars[0]);
		// The list holds the reader URL followed by six jars resolved against the library
		// directory.
		assertEquals(7, jars.length);
		assertEquals(new URL("file:/x/lib/commons-digester-1.8.jar"), jars[2]);
		assertEquals(new URL("file:/x/lib/commons-scxml-0.6.jar"), jars[6]);

		assertTrue(permissionsFor(env, jars[3]).implies(new AllPermission()));
		assertFalse(permissionsFor(env, new URL("file:/elsewhere/other.jar")).implies(new AllPermission()));
	}

	@Test
	public void malformedUrlGivesNoEnvironment()
	{
		// Without a scheme the URL is malformed, and newInstance returns null instead of throwing.
		assertNull(SCJavaEnv.newInstance("no-scheme/reader.jar", "file:/x/lib/", null));
	}

	private static PermissionCollection permissionsFor(SCJavaEnv env, URL url)
	{
		return env.getPolicy().getPermissions(new CodeSource(url, (Certificate[]) null));
	}
}
