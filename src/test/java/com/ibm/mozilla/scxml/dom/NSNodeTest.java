/*
 * Checks that NSNode refuses tree edits: appendChild must throw a DOMException with
 * NO_MODIFICATION_ALLOWED_ERR.
 */
package com.ibm.mozilla.scxml.dom;

import static org.junit.Assert.*;

import org.junit.Test;
import org.w3c.dom.DOMException;

public class NSNodeTest
{
	@Test
	public void treeEditsAreRefused()
	{
		try
		{
			new NSNode().appendChild(new NSNode());
			fail("appendChild changed the tree");
		}
		catch (DOMException e)
		{
			assertEquals(DOMException.NO_MODIFICATION_ALLOWED_ERR, e.code);
		}
	}
}
