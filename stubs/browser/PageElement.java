/*
 * Stand-in for the browser: the native side of NSSCXMLElement, written in Java over a page
 * parsed with the JDK's DOM, so that the controller runs without the browser.
 */
package browser;

import com.ibm.mozilla.scxml.NSSCXMLElement;
import com.ibm.mozilla.scxml.xpath.NSXPathResult;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.xpath.XPathException;
import org.w3c.dom.xpath.XPathResult;

/**
 * The SCXML element of a page: events that send asks for are printed, and XPath is evaluated
 * on the page or on its XForms model.
 */
public class PageElement
extends NSSCXMLElement
{
	/** The page the element stands in */
	protected Document page;

	/** The XForms model: the first child element of the page's first instance, in a document of its own */
	protected Document model;

	public PageElement(int pid, Document page)
	throws Exception
	{
		super(pid);
		this.page = page;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		model = factory.newDocumentBuilder().newDocument();

		Node instance = page.getElementsByTagNameNS("*", "instance").item(0);
		Node child = instance == null ? null : instance.getFirstChild();
		while (child != null && child.getNodeType() != Node.ELEMENT_NODE)
			child = child.getNextSibling();
		if (child != null)
			model.appendChild(model.importNode(child, true));
	}

	public void sendEvent(String event, String targetType, String target)
	{
		System.out.println("sendEvent: event=" + event + ", targettype=" + targetType + ", target=" + target);
	}

	public Object evaluateDOMXPath(String xpath, int type)
	throws XPathException
	{
		return evaluate(page, xpath, (short) type);
	}

	public Object evaluateXFormsXPath(String xpath, int type)
	throws XPathException
	{
		return evaluate(model, xpath, (short) type);
	}

	/**
	 * Evaluates the XPath on the document to the asked type: number, boolean, else string.
	 */
	protected Object evaluate(Document doc, String xpath, short type)
	throws XPathException
	{
		try
		{
			javax.xml.xpath.XPath evaluator = XPathFactory.newInstance().newXPath();

			if (type == XPathResult.NUMBER_TYPE)
				return new NSXPathResult(((Double) evaluator.evaluate(xpath, doc, XPathConstants.NUMBER)).doubleValue(), type);
			if (type == XPathResult.BOOLEAN_TYPE)
				return new NSXPathResult(((Boolean) evaluator.evaluate(xpath, doc, XPathConstants.BOOLEAN)).booleanValue(), type);
			return new NSXPathResult(evaluator.evaluate(xpath, doc, XPathConstants.STRING), type);
		}
		catch (XPathExpressionException e)
		{
			throw new XPathException(XPathException.INVALID_EXPRESSION_ERR, e.getMessage());
		}
	}
}
