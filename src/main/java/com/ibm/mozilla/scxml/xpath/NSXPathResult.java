package com.ibm.mozilla.scxml.xpath;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.xpath.XPathException;
import org.w3c.dom.xpath.XPathResult;

/**
 * Implement the XPathResult of the W3C DOM Level3 XPath for the native call 
 * from the Mozilla DOM XPath engine.
 * <p>
 * The XPathResult can be constructed with three types of the basic data type - Double, 
 * Boolean and Object. The type expected to be returned after an evaluation should be 
 * specified in the constructor. 
 * <p>
 * TODO: The Snapshot Node list cannot be returned. After an evaluation, the list of nodes 
 * should be stored. 
 */
public class NSXPathResult 
implements XPathResult
{
	/** The result of the evaluated xpath */
	Object result;
	
	/** The type of the expected result */
	short type;
	
	/**
	 * The type is the expected result type. Each getter checks it and throws TYPE_ERR on a
	 * mismatch, so a double built with NUMBER_TYPE can be read only through getNumberValue.
	 */
	public NSXPathResult(double nval, short type)
	{
		this.result = new Double(nval);
		this.type = type;
	}

	public NSXPathResult(boolean bval, short type)
	{
		this.result = new Boolean(bval);
		this.type = type;
	}
	
	/**
	 * With STRING_TYPE, obj must be a String, or getStringValue fails with a ClassCastException.
	 */
	public NSXPathResult(Object obj, short type)
	{
		this.result = obj;
		this.type = type;
	}
	
	public boolean getBooleanValue()
	throws XPathException
	{
		if (type != XPathResult.BOOLEAN_TYPE)
		{
			throw new XPathException(XPathException.TYPE_ERR, null);
		}
		
		return ((Boolean)result).booleanValue();
	}

	public boolean getInvalidIteratorState() 
	{
		return false;
	}

	public double getNumberValue()
	throws XPathException
	{
		if (type != XPathResult.NUMBER_TYPE)
		{
			throw new XPathException(XPathException.TYPE_ERR, null);
		}
		
		return ((Double)result).doubleValue();
	}

	public short getResultType() 
	{
		return type;
	}

	/**
	 * The single-node types return null because no node is stored; other types throw TYPE_ERR.
	 */
	public Node getSingleNodeValue()
	throws XPathException
	{
		if (type == XPathResult.FIRST_ORDERED_NODE_TYPE ||
			type == XPathResult.ANY_UNORDERED_NODE_TYPE)
		{
			return null; // return null pointer	
		}
		else
		{
			throw new XPathException(XPathException.TYPE_ERR, null);			
		}
	}
	
	/**
	 * Snapshots and iterators are always empty here: length 0 and no items.
	 */
	public int getSnapshotLength()
	throws XPathException
	{
		return 0;
	}

	public String getStringValue() 
	throws XPathException
	{
		if (type != XPathResult.STRING_TYPE)
		{
			throw new XPathException(XPathException.TYPE_ERR, null);
		}
		
		return ((String)result).toString();
	}

	public Node iterateNext()
	throws XPathException, DOMException
	{
		return null;
	}
	
	public Node snapshotItem(int dummy)
	throws XPathException
	{
		return null;
	}
}
