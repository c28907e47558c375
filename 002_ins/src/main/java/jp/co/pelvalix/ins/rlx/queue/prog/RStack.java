package jp.co.pelvalix.ins.rlx.queue.prog;

import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The child elements of one element, taken in document order; text and comments are skipped.
 */
public class RStack {

    private final LinkedList<Element> elements_ = new LinkedList<Element>();

    /**
     * Takes a copy of the children when built; elements added to or removed from the element
     * afterwards are not seen.
     */
    public RStack(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                elements_.add((Element)node);
            }
        }
    }

    /**
     * The next element, left on the stack; null when none is left.
     */
    public Element peekElement() {
        return elements_.peekFirst();
    }

    /**
     * The next element, taken off the stack; null when none is left.
     */
    public Element popElement() {
        // Taken from the front, so elements come off in document order.
        return elements_.pollFirst();
    }

    public boolean isEmptyElement() {
        return elements_.isEmpty();
    }
}
