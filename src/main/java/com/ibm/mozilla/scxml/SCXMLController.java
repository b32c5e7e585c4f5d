package com.ibm.mozilla.scxml;

import com.ibm.mozilla.scxml.dom.NSDOMEvent;
import com.ibm.mozilla.scxml.xpath.NSXPathEvaluator;

import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.scxml.SCXMLExecutor;
import org.apache.commons.scxml.TriggerEvent;
import org.apache.commons.scxml.env.SimpleErrorHandler;
import org.apache.commons.scxml.env.SimpleErrorReporter;
import org.apache.commons.scxml.env.jexl.JexlEvaluator;
import org.apache.commons.scxml.io.SCXMLDigester;
import org.apache.commons.scxml.io.SCXMLSerializer;
import org.apache.commons.scxml.model.ModelException;
import org.apache.commons.scxml.model.SCXML;
import org.apache.commons.scxml.model.State;
import org.w3c.dom.events.Event;
import org.xml.sax.InputSource;

/**
 * This is the bridge of the ECMA script engine in Mozilla to the SCXML executor 
 */
public class SCXMLController
{
	/** The SCXML executor */
	protected SCXMLExecutor executor;
	
	/** The Jexl expression evaluator for handling expressions in SCXML */
	protected JexlEvaluator evaluator;
	
	/** 
	 * The caller context to evaluate XPath expressions in the Mozilla, exposed
	 * to expressions under the name xpath.
	 */
	protected SCJexlContext context;
	
	/** The SCXML document loaded into the SCXMLController */
	protected SCXML scxml;
	
	/** 
	 * Create the SCXML controller
	 * 
	 * @param proxy the DOM node associated with the SCXML document
	 */
	public SCXMLController(NSSCXMLElement proxy)
	{
		// The root context must hold the xpath evaluator before any document is loaded, since
		// expressions in the document resolve xpath through it.
		System.out.println("constructor");		
		/** Create the caller context and set the proxy of the SCXMl DOM node */ 
		context = new SCJexlContext(new NSXPathEvaluator(proxy));
		
		/** Create the expression evaluator */
		evaluator = new JexlEvaluator();
		
		/** Create the SCXML executor */
		executor = new SCXMLExecutor(evaluator,
                                     new SCEventDispatcher(proxy),
                                     new SimpleErrorReporter());
		
		/** Set the root context in the SCXML */
		executor.setRootContext(context);
		
		System.out.println("executor created");
	}
	
	/**
	 * Load the SCXML document into the controller
	 * 
	 * @param sds the SCXML document to be loaded
	 */
	public void load(String sds)
	{
        // If digesting fails, or the string holds no SCXML document, the error is printed and the
        // executor keeps the state machine it had, if any.
        Reader reader = new StringReader(sds);

        try 
        {
            scxml = SCXMLDigester.digest(new InputSource(reader),
                    					 new SimpleErrorHandler());
            if (scxml == null)
                throw new ModelException("No SCXML document found");

        } 
        catch(Exception e) 
        {
            e.printStackTrace();
            return;
        }
        
        System.out.println(SCXMLSerializer.serialize(scxml));
        
        SCEventListener listener = new SCEventListener();
        // The listener is attached to the model before it becomes the executor's state machine.
        executor.addListener(scxml, listener);
        // In super step mode a single trigger keeps processing transitions until the machine is
        // stable.
        executor.setSuperStep(true);
        executor.setStateMachine(scxml);
	}
	
	/**
	 * Start the SCXML executor
	 */
	public void start()
	{
		// Does nothing without an executor; model errors from go are printed rather than thrown.
		if (executor == null)
			return;
		
		try
		{
			executor.go();
		}
		catch(ModelException me)
		{
			me.printStackTrace();
		}
	}
	
	/**
	 * API handle the event from the Script in Spidermonkey
	 */
	public void handleEvent(String evType, String targetId)
	{
		// The event built here neither bubbles nor can be cancelled; only its type is used below.
		Event ev = NSDOMEvent.createEvent(evType);
		handleEvent(ev);
	}
	
    /**
     * Handle the event from the Script in Spidermonkey
     * <p>
     * TODO: There are three types of the SCXML event: error, inner and external. 
     * Currently, the events dispatched here are inner events only
     * 
     * @param ev The DOM event
     */
    public void handleEvent(Event ev)
    {
    	System.out.println("handleEvent: " + ev.toString());
    	    	
    	if (executor == null)
    		return;
    	
    	
        // Only the DOM event type becomes the trigger name, as a signal event.
        TriggerEvent[] evts = {
            new TriggerEvent(ev.getType(), TriggerEvent.SIGNAL_EVENT)
        };
        
		try
		{
			executor.triggerEvents(evts);
		}
		catch(ModelException me)
		{
			me.printStackTrace();
		}

        // Current states are printed even when triggering failed, showing whatever configuration
        // the executor holds.
        Set states = executor.getCurrentStatus().getStates();
        for(Iterator iter = states.iterator(); iter.hasNext();)
        {
            State s = (State) iter.next();
            System.out.println("Current State: " + s.getId());
        }
    	
    }
}
