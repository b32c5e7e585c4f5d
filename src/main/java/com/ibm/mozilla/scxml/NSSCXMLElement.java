package com.ibm.mozilla.scxml;

import org.w3c.dom.xpath.XPathException;

/**
 * Represents the SCXML element object in Mozilla
 * <p>
 * TODO: to be defined more APIs to provide more information to the DOM. 
 */
public class NSSCXMLElement 
{
	/**
	 * Identifier fixed at construction and returned unchanged by getId.
	 */
	int	id;
	
	public NSSCXMLElement(int pid)
	{
		id = pid;
	}
	
	public int getId()
	{
		return id;
	}
	
	public native void sendEvent(String event, String targetType, String target);
	
	/**
	 * The type argument is one of the XPathResult type codes checked by NSXPathEvaluator.
	 */
	public native Object evaluateDOMXPath(String xpath, int type) throws XPathException;
	
	public native Object evaluateXFormsXPath(String xpath, int type) throws XPathException;
	
}
