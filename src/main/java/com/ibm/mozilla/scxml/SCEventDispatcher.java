package com.ibm.mozilla.scxml;

import java.util.List;
import java.util.Map;

import org.apache.commons.scxml.EventDispatcher;

/**
 * Implement the EventDispatcher interface to handle the 
 * send action in SCXML
 * <p>
 * TODO: implement the cancel method to delay the event
 */
public class SCEventDispatcher 
implements EventDispatcher
{
	protected NSSCXMLElement proxy;
	
	public SCEventDispatcher(NSSCXMLElement proxy)
	{
		this.proxy = proxy;
		System.out.println(proxy.toString());
	}
	
    public void cancel(java.lang.String sendId) 
    {
    	// TODO: to implement the send action with the delay
    }

    /**
     * Only event, target type and target are forwarded; sendId, params, hints, delay and external
     * nodes are ignored, so the event is passed on at once whatever the delay.
     */
    public void send(String sendId,
            String target,
            String targetType,
            String event,
            Map params,
            Object hints,
            long delay,
            List externalNodes)
    {
    	// The argument order differs from send: event first, then target type, then target.
    	proxy.sendEvent(event, targetType, target);
    }

}
