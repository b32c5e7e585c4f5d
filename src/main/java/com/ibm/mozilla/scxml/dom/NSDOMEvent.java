/*
 * A minimal DOM Event that stores only a type and the bubbles and cancelable flags set through
 * initEvent; the timestamp and phase always read as 0, both targets as null, and preventDefault
 * and stopPropagation do nothing.
 */
package com.ibm.mozilla.scxml.dom;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

public class NSDOMEvent 
implements Event
{
	String eventType;
	
	boolean isBubbles;
	
	boolean isCancelable;
	
	/**
	 * Both flags are passed as false, so events made here never report bubbling or being
	 * cancelable.
	 */
	public static Event createEvent(String type)
	{
		Event ev = new NSDOMEvent();
		ev.initEvent(type, false, false);
		return ev;
	}
	
    public long getTimeStamp()
    {
    	return 0;
    }

    public short getEventPhase()
    {
    	return 0;
    }

    public void preventDefault()
    {
    }

    public void stopPropagation()
    {
    }

    public boolean getBubbles()
    {
    	return isBubbles;
    }

    public boolean getCancelable()
    {
    	return isCancelable;
    }

    public String getType()
    {
    	return eventType;
    }

    public void initEvent(String eventTypeArg,
            boolean canBubbleArg,
            boolean cancelableArg)
    {
    	eventType = eventTypeArg;
    	isBubbles = canBubbleArg;
    	isCancelable = cancelableArg;
    }

    public EventTarget getCurrentTarget()
    {
    	return null;
    }

    public EventTarget getTarget()
    {
    	return null;
    }
    
}
