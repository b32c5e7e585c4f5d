/*
 * A read-only DOM Node whose naming, navigation and attribute-presence queries are native methods,
 * while the setters for value, prefix and text and the four child-editing methods throw
 * NO_MODIFICATION_ALLOWED_ERR. The remaining lookups return null, false or 0, so callers can walk
 * the tree through the parent, child and sibling methods but get no attribute map, child list,
 * owner document or user data.
 */
package com.ibm.mozilla.scxml.dom;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Implement the Node interface of the w3c DOM in the Java of Mozilla.
 * <p>
 * Currently, the APIs do not support the the DOM document manipulations.
 * <p>
 * TODO: to add APIs to manipulate the DOM tree
 */
public class NSNode 
implements Node
{
    /**
     * Methods declared native need their implementation bound in the host library; calling one
     * without it raises UnsatisfiedLinkError.
     */
    public native short getNodeType();
    
    public native String getNodeName();
    
    public native java.lang.String getNodeValue();
    
    public native java.lang.String getLocalName();
    
    public native java.lang.String getNamespaceURI();

    public native java.lang.String getPrefix();
    
    public native boolean hasChildNodes();

    public native Node getFirstChild();

    public native Node getLastChild();

    public native Node getNextSibling();

    public native Node getParentNode();

    public native Node getPreviousSibling();
    
    public native boolean hasAttributes();
    
    public native boolean isSupported(String feature, String version);
    
    /* ------------------------------------------------------------------------
     * Unsupported methods    
     * ----------------------------------------------------------------------*/
    
    public native void normalize();

    /**
     * Rejects every value, null included, with an empty message, so code that sets node values
     * must catch DOMException.
     */
    public void setNodeValue(java.lang.String nodeValue)
    		throws DOMException
    {
    	// TODO: to be implemented
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
    }

    public void setPrefix(java.lang.String prefix)
    		throws DOMException 
    {
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
    }

    /**
     * Callers that reach the document through a node must handle this null.
     */
    public Document getOwnerDocument() 
    {
    	// TODO: to be implemented
    	return null;
	}
	
    /**
     * Returns null rather than an empty NamedNodeMap, so check for null after hasAttributes.
     */
    public NamedNodeMap getAttributes()
    {
    	// TODO: to be implemented
    	return null;
	}
	
    /**
     * Returns null for both shallow and deep copies.
     */
    public Node cloneNode(boolean deep) 
    {
    	// TODO:to be implemented
        return null;
	}
	
    /**
     * Returns null, so children are reached by starting at getFirstChild and following
     * getNextSibling.
     */
    public NodeList getChildNodes() 
    {
    	return null;
	}
	
    /**
     * Like removeChild, insertBefore and replaceChild below, this throws before touching the tree,
     * so it stays unchanged.
     */
    public Node appendChild(Node newChild) 
    		throws DOMException
    {
    	// TODO:to be implemented
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
	}
	
    public Node removeChild(Node oldChild) 
    		throws DOMException
    {
    	// TODO:to be implemented
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
	}
	
    public Node insertBefore(Node newChild, Node refChild) 
    		throws DOMException
    {
    	// TODO:to be implemented
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
	}
	
    public Node replaceChild(Node newChild, Node oldChild)
    		throws DOMException
    {
    	// TODO:to be implemented
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
	}

    /* DOM Level 3 members, not supported either */

    public String getBaseURI()
    {
    	return null;
    }

    /**
     * 0 sets none of the DOCUMENT_POSITION bit flags, whatever node is passed.
     */
    public short compareDocumentPosition(Node other)
    		throws DOMException
    {
    	return 0;
    }

    public String getTextContent()
    		throws DOMException
    {
    	return null;
    }

    public void setTextContent(String textContent)
    		throws DOMException
    {
    	throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR,
    			"");
    }

    /**
     * Returns false for every argument, this node included.
     */
    public boolean isSameNode(Node other)
    {
    	return false;
    }

    public String lookupPrefix(String namespaceURI)
    {
    	return null;
    }

    public boolean isDefaultNamespace(String namespaceURI)
    {
    	return false;
    }

    public String lookupNamespaceURI(String prefix)
    {
    	return null;
    }

    /**
     * Returns false for every argument, so no two nodes ever compare equal here.
     */
    public boolean isEqualNode(Node arg)
    {
    	return false;
    }

    public Object getFeature(String feature, String version)
    {
    	return null;
    }

    /**
     * Stores nothing; getUserData below returns null for every key.
     */
    public Object setUserData(String key, Object data, UserDataHandler handler)
    {
    	return null;
    }

    public Object getUserData(String key)
    {
    	return null;
    }
}
