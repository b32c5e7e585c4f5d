/*
 * Stand-in for the browser: does the part of the page's script, which sets up the security
 * policy, creates the controller for the page's SCXML element and hands it the DOM events.
 * Arguments: the page (XHTML) and the SCXML document; events are read from standard input,
 * one a line, as "eventType [targetId]".
 */
package browser;

import com.ibm.mozilla.scxml.SCXMLController;
import com.ibm.mozilla.scxml.env.SCJavaEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Policy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.scxml.model.SCXML;
import org.w3c.dom.Document;

public class PageScript
{
	public static void main(String[] args)
	throws Exception
	{
		String readerURL = SCXMLController.class.getProtectionDomain().getCodeSource().getLocation().toExternalForm();
		File scxmlJar = new File(SCXML.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		SCJavaEnv env = SCJavaEnv.newInstance(readerURL, scxmlJar.getParentFile().toURI().toString(), Policy.getPolicy());
		Policy.setPolicy(env.getPolicy());

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document page = factory.newDocumentBuilder().parse(new File(args[0]));

		SCXMLController controller = new SCXMLController(new PageElement(1, page));
		controller.load(new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
		controller.start();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].length() > 0)
				controller.handleEvent(words[0], words.length > 1 ? words[1] : null);
		}
	}
}
