/*
 * Checks that NSXPathResult returns its value only through the getter matching its declared type,
 * raising TYPE_ERR otherwise. Also checks that NSXPathEvaluator rejects node-snapshot result types
 * with TYPE_ERR.
 */
package com.ibm.mozilla.scxml.xpath;

import static org.junit.Assert.*;

import com.ibm.mozilla.scxml.NSSCXMLElement;

import org.junit.Test;
import org.w3c.dom.xpath.XPathException;
import org.w3c.dom.xpath.XPathResult;

public class NSXPathTest
{
	@Test
	public void resultIsReadOnlyThroughTheGetterOfItsType()
	{
		assertEquals("tea", new NSXPathResult("tea", XPathResult.STRING_TYPE).getStringValue());
		assertEquals(2.5, new NSXPathResult(2.5, XPathResult.NUMBER_TYPE).getNumberValue(), 0);
		assertTrue(new NSXPathResult(true, XPathResult.BOOLEAN_TYPE).getBooleanValue());

		// A number result makes both the string and boolean getters throw.
		NSXPathResult number = new NSXPathResult(2.5, XPathResult.NUMBER_TYPE);
		try
		{
			number.getStringValue();
			fail("string read from a number result");
		}
		catch (XPathException e)
		{
			assertEquals(XPathException.TYPE_ERR, e.code);
		}
		try
		{
			number.getBooleanValue();
			fail("boolean read from a number result");
		}
		catch (XPathException e)
		{
			assertEquals(XPathException.TYPE_ERR, e.code);
		}
	}

	@Test
	public void evaluatorRefusesOtherResultTypesBeforeAskingTheHost()
	{
		// The evaluator is expected to throw before it reaches the element for an unsupported
		// type.
		NSXPathEvaluator evaluator = new NSXPathEvaluator(new NSSCXMLElement(1));
		try
		{
			evaluator.evaluate("model()/order/qty", XPathResult.ORDERED_NODE_SNAPSHOT_TYPE);
			fail("node snapshot type accepted");
		}
		catch (XPathException e)
		{
			assertEquals(XPathException.TYPE_ERR, e.code);
		}
	}
}
