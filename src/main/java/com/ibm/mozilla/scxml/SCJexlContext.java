package com.ibm.mozilla.scxml;

import com.ibm.mozilla.scxml.xpath.NSXPathEvaluator;

import java.util.Map;

import org.apache.commons.scxml.env.jexl.JexlContext;

/**
 * The simple implementation of the SCXML JexlContext with NSXPathEvaluator
 * <p>
 * TODO: this class only handle the standard JEXL expression syntax and does not
 * handle the xpath() expression.
 */
public class SCJexlContext 
extends JexlContext
{
	/** The XPathEvaluator implementation in Java Mozilla */
	NSXPathEvaluator evaluator;
	
	/**
	 * The evaluator is registered under the name xpath so expressions can call its methods, for
	 * example xpath.evaluateString(...).
	 */
	public SCJexlContext(NSXPathEvaluator evaluator)
	{
		super();
		
		this.evaluator = evaluator;
		getVars().put("xpath", evaluator);
		System.out.println("NSXPathEvaluator created" + super.getVars().toString());
	}
	
    public Map getVars() {
    	if (super.getVars() != null)
        	System.out.println("NSXPathEvaluator getVars:" + super.getVars().toString());    	
        return super.getVars();
    }

	/**
	 * The new map replaces the old one, so the xpath entry has to be put back or expressions lose
	 * the evaluator.
	 */
	public void setVars(Map vars) {
		System.out.println("NSXPathEvaluator setVars");
		super.setVars(vars);
		getVars().put("xpath", evaluator);		
	}

	/**
	 * Reset clears the variables, so the xpath entry is restored afterwards for the same reason.
	 */
	public void reset() {
		super.reset();
		getVars().put("xpath", evaluator);
	}
}
