package com.ibm.mozilla.scxml.xpath;

import com.ibm.mozilla.scxml.NSSCXMLElement;

import org.w3c.dom.xpath.XPathException;
import org.w3c.dom.xpath.XPathResult;

/**
 * The simple implementation for handling the xpath evaluation in DOM. It only supports the
 * functionality to evaluate XPath to DOM specific types like String, number, boolean, etc.
 * It is used as the implementation of XPath in SCXML.
 * <p>
 * TODO: Now it can be evaluated as Boolean, String and Number. It can be extended to
 * evaluate to a snapshot of NodeList.  
 */
public class NSXPathEvaluator 
{
	/** The proxy to the NSSCXMLElement object of Mozilla */
	protected NSSCXMLElement proxy;
	
	/**
	 * These static getters expose the XPathResult type codes for passing as rType.
	 */
	public static short getSTRING()
	{
		return XPathResult.STRING_TYPE;
	}
	
	public static short getNUMBER()
	{
		return XPathResult.NUMBER_TYPE;
	}
	
	public static short getBOOLEAN()
	{
		return XPathResult.BOOLEAN_TYPE;
	}
	
	public NSXPathEvaluator(NSSCXMLElement sp)
	{
		proxy = sp;
	}
	
	public Object evaluateString(String expr)
	throws XPathException
	{
		return evaluate(expr, XPathResult.STRING_TYPE);
	}
	
	public Object evaluateNumber(String expr)
	throws XPathException
	{
		return evaluate(expr, XPathResult.NUMBER_TYPE);
	}
	
	public Object evaluateBoolean(String expr)
	throws XPathException
	{
		return evaluate(expr, XPathResult.BOOLEAN_TYPE);
	}
	
	/**
	 * "model()" is 7 characters, so "model()/a/b" is evaluated as "/a/b" against the XForms model.
	 */
	public Object evaluate(String expr, int rType)
	throws XPathException
	{
		/*
		 * Expressions prefixed with "model()" are evaluated against the XForms
		 * model, all others against the document.
		 */
		if (expr.startsWith("model()"))
		{
			return evaluate("xforms", expr.substring(7), rType);
		}
		else
		{
			return evaluate("document", expr, rType);			
		}
	}
	
	public Object evaluateXForms(String expr, int rType)
	throws XPathException
	{
		return evaluate("xforms", expr, rType);			
	}
	
	/**
	 * rType must be the STRING, NUMBER or BOOLEAN type code; anything else throws TYPE_ERR before
	 * any native call.
	 */
	public Object evaluate(String mtype, String expr, int rType)
	throws XPathException
	{
		XPathResult result = null;
		
		if (rType != XPathResult.STRING_TYPE &&
			rType != XPathResult.NUMBER_TYPE &&
			rType != XPathResult.BOOLEAN_TYPE)
		{
			throw new XPathException(
				XPathException.TYPE_ERR, 
				"Only support Booelan, String or Number");
		}
		
		System.out.println("Evaluate xpath = " + expr);
		
		if (mtype == "document")
		{
			// The native result is cast to XPathResult and read only through the getter that
			// matches rType.
			result = (XPathResult) proxy.evaluateDOMXPath(expr, rType);
		}
		else if (mtype == "xforms")
		{
			result = (XPathResult) proxy.evaluateXFormsXPath(expr, rType);
		}
		
		// Results are unwrapped so callers get a String, Double or Boolean instead of the
		// XPathResult.
		if (rType == XPathResult.STRING_TYPE)
		{
			System.out.println("eval result = " + result.getStringValue());
			return result.getStringValue();
		}
		else if (rType == XPathResult.NUMBER_TYPE)
		{
			System.out.println("eval result = " + result.getNumberValue());
			return new Double(result.getNumberValue());
		}
		else if (rType == XPathResult.BOOLEAN_TYPE)
		{
			System.out.println("eval result = " + result.getBooleanValue());
			return new Boolean(result.getBooleanValue());
		}
		
		return result;
	}
}
