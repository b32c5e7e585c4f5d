package com.ibm.mozilla.scxml;

import org.apache.commons.scxml.SCXMLListener;
import org.apache.commons.scxml.model.Transition;
import org.apache.commons.scxml.model.TransitionTarget;

/**
 * The event listener of the SCXMLExecutor
 * <p>
 * No event information was notified to the DOM
 */
public class SCEventListener
implements SCXMLListener
{
	public void onEntry(TransitionTarget tt) 
    {
    }

    public void onExit(TransitionTarget tt)
    {
    }

    /**
     * Only transitions are reported, and only to standard output; entry and exit do nothing.
     */
    public void onTransition(TransitionTarget from,
                           TransitionTarget to,
                           Transition transition)
    {
    	System.out.println(
    		"start=" + from.getId() + ", end=" + to.getId());
    }
	
}
