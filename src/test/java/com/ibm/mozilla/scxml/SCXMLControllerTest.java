/*
 * Tests run an SCXMLController against a PageElement built from a small XHTML page with an XForms
 * instance, so that machine guards can read both the page and the model through XPath. Each test
 * loads an SCXML string, starts the controller, sends events with handleEvent, and reads the
 * active state's id from the executor. Together they check that transitions follow only matching
 * events, that guards block them, that a failed load keeps the old machine, and that send reaches
 * the element's sendEvent.
 */
package com.ibm.mozilla.scxml;

import static org.junit.Assert.*;

import browser.PageElement;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.scxml.model.State;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class SCXMLControllerTest
{
	/**
	 * Every machine here starts in the idle state under the SCXML namespace.
	 */
	private static final String HEAD =
		"<scxml xmlns='http://www.w3.org/2005/07/scxml' version='1.0' initialstate='idle'>";

	/** Moves on go when the model's quantity is positive and the page's status is open */
	private static final String GUARDED = HEAD
		+ "<state id='idle'><transition event='go' target='ordered'"
		+ " cond=\"xpath.evaluateNumber('model()/order/qty') &gt; 0"
		+ " and xpath.evaluateString('//*[@id=&quot;status&quot;]') == 'open'\"/></state>"
		+ "<state id='ordered'><transition event='reset' target='idle'/></state></scxml>";

	/**
	 * Parsing is namespace-aware so that PageElement's getElementsByTagNameNS lookup finds
	 * xf:instance. The order element is given xmlns='' so it has no namespace and unprefixed steps
	 * such as order/qty can match it.
	 */
	private static Document page(String status, int qty) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(
			"<html xmlns='http://www.w3.org/1999/xhtml' xmlns:xf='http://www.w3.org/2002/xforms'>"
			+ "<head><xf:model><xf:instance><order xmlns=''><qty>" + qty + "</qty></order>"
			+ "</xf:instance></xf:model></head><body><p id='status'>" + status + "</p></body></html>")));
	}

	/**
	 * load must come before start, because start runs whatever machine load set up.
	 */
	private static SCXMLController started(NSSCXMLElement element, String scxml)
	{
		SCXMLController controller = new SCXMLController(element);
		controller.load(scxml);
		controller.start();
		return controller;
	}

	/**
	 * Takes the first active state; none of these machines nest states, so only one is active at a
	 * time.
	 */
	private static String state(SCXMLController controller)
	{
		return ((State) controller.executor.getCurrentStatus().getStates().iterator().next()).getId();
	}

	@Test
	public void eventsMoveTheMachineAlongItsTransitionsOnly() throws Exception
	{
		SCXMLController controller = started(new PageElement(1, page("open", 3)), GUARDED);
		assertEquals("idle", state(controller));

		// idle has no transition on reset, so the event is ignored.
		controller.handleEvent("reset", "status");
		assertEquals("idle", state(controller));

		controller.handleEvent("go", "submit");
		assertEquals("ordered", state(controller));

		// A null target id is accepted.
		controller.handleEvent("reset", null);
		assertEquals("idle", state(controller));
	}

	@Test
	public void guardsReadThePageAndTheModel() throws Exception
	{
		// A qty of 0 fails the "> 0" part of the guard, so go is refused.
		SCXMLController emptyOrder = started(new PageElement(1, page("open", 0)), GUARDED);
		emptyOrder.handleEvent("go", "submit");
		assertEquals("idle", state(emptyOrder));

		// A qty of 3 passes, but status 'closed' fails the string comparison.
		SCXMLController closedPage = started(new PageElement(1, page("closed", 3)), GUARDED);
		closedPage.handleEvent("go", "submit");
		assertEquals("idle", state(closedPage));
	}

	@Test
	public void aDocumentThatFailsToLoadLeavesTheMachineItHad() throws Exception
	{
		SCXMLController controller = new SCXMLController(new PageElement(1, page("open", 3)));
		// The malformed load must not stop the later valid load and start.
		controller.load("<scxml");
		controller.load(GUARDED);
		controller.start();
		controller.handleEvent("go", "submit");

		// The test expects this document, which has no SCXML namespace, not to replace the running
		// machine: the state stays ordered and reset still works.
		controller.load("<scxml version='1.0' initialstate='idle'><state id='idle'/></scxml>");
		assertEquals("ordered", state(controller));
		controller.handleEvent("reset", null);
		assertEquals("idle", state(controller));
	}

	@Test
	public void sendReachesTheHostWithEventTargetTypeAndTarget() throws Exception
	{
		final List<String> sent = new ArrayList<String>();
		// Overrides sendEvent to record each call as "event targettype target".
		NSSCXMLElement element = new PageElement(1, page("open", 3))
		{
			public void sendEvent(String event, String targetType, String target)
			{
				sent.add(event + " " + targetType + " " + target);
			}
		};
		// targettype and target are quoted expressions, so they evaluate to the strings dom and
		// status.
		SCXMLController controller = started(element, HEAD
			+ "<state id='idle'><transition event='go' target='done'/></state>"
			+ "<state id='done'><onentry><send event='order.placed' targettype=\"'dom'\" target=\"'status'\"/>"
			+ "</onentry></state></scxml>");

		controller.handleEvent("go", "submit");
		assertEquals("[order.placed dom status]", sent.toString());
	}
}
