/*
 * A security Policy that starts from the parent policy's permissions, or an empty Permissions set
 * when there is no parent, and adds AllPermission for code whose location is the same file as one
 * of the listed jar URLs. refresh is passed on to the parent, and other code sources get the
 * parent's answer unchanged.
 */
package com.ibm.mozilla.scxml.env;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;

/**
 * Grants all permissions to code loaded from the given jar URLs.
 */
public class SCJarsPolicy
extends Policy
{
	/** The old policy of the system - the parent */
	protected Policy parentPolicy;
	
	protected URL[] jarsURLs;
	
	protected URLClassLoader classLoader;
	
	public SCJarsPolicy(URL[] jarsURLs, Policy oldPolicy)
	{
		this.jarsURLs = jarsURLs;
		this.parentPolicy = oldPolicy;
	}

	public PermissionCollection getPermissions(CodeSource codesource)
	{
		PermissionCollection permissions = null;
		
		if (parentPolicy != null)	
			permissions = parentPolicy.getPermissions(codesource);
		else
			permissions = new Permissions();
		
		// A null code source gets only the base permissions.
		if (codesource == null)
			return permissions;
		
		URL sourceURL = codesource.getLocation();
		
		if (sourceURL != null)
		{
			for(int i=0; i<jarsURLs.length; i++)
			{
				// sameFile compares the URLs with their fragments ignored; the first match returns
				// at once.
				if (sourceURL.sameFile(jarsURLs[i]))
				{
					System.out.println("Permission granted to " + jarsURLs[i].toExternalForm());
					permissions.add(new AllPermission());
					return permissions;
				}
			}
		}
		
		return permissions;	
	}
	
	public void refresh()
	{
		if (parentPolicy != null)
			parentPolicy.refresh();
	}

	public void setParentPolicy(Policy parent)
	{
		this.parentPolicy = parent;
	}
}
