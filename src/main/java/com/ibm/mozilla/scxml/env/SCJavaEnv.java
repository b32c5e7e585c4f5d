/*
 * Builds the list of jar URLs for the SCXML runtime and wraps it in an SCJarsPolicy layered over
 * the caller's old policy. The reader URL goes first, followed by each library jar name appended
 * to the classes URL.
 */
package com.ibm.mozilla.scxml.env;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.Policy;

/**
 * Initialize the security policy for the SCXML usage
 */
public class SCJavaEnv
{
	protected Policy policy;
	
	protected URL classesURL;
	
	protected URL[] jarsURL;
	
	protected String[] scxmlJars = 
	{
		"commons-beanutils.jar",
		"commons-digester-1.8.jar",
		"commons-jexl-1.1.jar",
		"commons-logging-1.1.jar",
		"commons-logging-api-1.1.jar",
		"commons-scxml-0.6.jar"
	};
	
	/**
	 * Returns null when either string is not a valid URL, after printing the error.
	 */
	public static SCJavaEnv newInstance(String scxmlReaderURL,
	                                    String scxmlClassesURL,
	                                    Policy oldPolicy)
	{
		SCJavaEnv env = null;
		
		try
		{
			URL nsscxmlURL = new URL(scxmlReaderURL);
			URL classesURL = new URL(scxmlClassesURL);
			
			env = new SCJavaEnv(nsscxmlURL, classesURL, oldPolicy);
		}
		catch(MalformedURLException me)
		{
			me.printStackTrace();
		}
		
		return env;

	}
	
	public SCJavaEnv(URL scxmlReaderURL, URL scxmlClassesURL, Policy oldPolicy)
	{
		// One slot more than there are jar names, for the reader URL at index 0.
		jarsURL = new URL[scxmlJars.length+1];
		
		String classpathURL = scxmlClassesURL.toExternalForm();
		jarsURL[0] = scxmlReaderURL;

		try
		{
			for(int i=0; i<scxmlJars.length; i++)
			{
				// Plain concatenation, so the classes URL needs a trailing slash: a base ending in
				// /lib/ yields /lib/commons-jexl-1.1.jar.
				String classURL = classpathURL + scxmlJars[i];
				jarsURL[i+1] = new URL(classURL);
			}
		}
		catch(MalformedURLException me)
		{
			me.printStackTrace();
			// On failure policy stays null, so getPolicy returns null and jarsURL keeps null
			// slots.
			return;
		}

		policy = new SCJarsPolicy(jarsURL, oldPolicy);
	}

	public Policy getPolicy()
	{
		return policy;
	}
	
	public URL[] getJarsURL()
	{
		return jarsURL;
	}
}
