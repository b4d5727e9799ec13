/*
 * Parses an XML string into a forest of nodes and, when a list of expected nodes is given, picks
 * out one node for each expected name. The pull parser drives three parallel stacks: on a start
 * tag it pushes a name, a text buffer and an empty children list, and on the matching end tag it
 * pops all three into a finished node. Each finished node goes into the list one level up. A null
 * input or a parse failure yields null, not an empty list.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads an XML reply into a tree of nodes: an element with child elements becomes a node
 * of children, any other element a node of its text.
 * Without expected nodes the whole tree is handed back (its root); with them, the node of
 * each expected name (or of the name the field map gives for it) found in the reply.
 */
public class DefaultResponseMapper implements CardFetcher {

    private static final String TAG = DefaultResponseMapper.class.getSimpleName();

    @Override
    public ArrayList<Account> fetchCards(ArrayList<SessionStateListener> allowedAccounts, String cardHolderKey,
                                         HashMap<String, String> cardIds) {
        // No reply text means no result: null, the same as a parse failure.
        if (cardHolderKey == null) {
            return null;
        }
        ArrayList<Account> roots;
        try {
            roots = parse(cardHolderKey);
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            return null;
        }
        // With no expected nodes the caller gets every top-level node as parsed.
        if (allowedAccounts == null) {
            return roots;
        }
        ArrayList<Account> found = new ArrayList<>();
        for (SessionStateListener expected : allowedAccounts) {
            String name = expected.getKey();
            // The field map renames what is searched for: expected key "a" with cardIds {"a":"b"}
            // looks for nodes named "b".
            if (cardIds != null && cardIds.containsKey(name)) {
                name = cardIds.get(name);
            }
            // The first root that reports the name wins. Names found nowhere are skipped, so the
            // result can be shorter than allowedAccounts and its positions need not line up with
            // it.
            for (Account root : roots) {
                Account node = root.findNode(name);
                if (node != null) {
                    found.add(node);
                    break;
                }
            }
        }
        return found;
    }

    private static ArrayList<Account> parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));

        ArrayList<Account> roots = new ArrayList<>();
        // levels always holds one entry more than names and texts: entry 0 is roots, and each open
        // element adds the list that collects its finished children.
        ArrayList<ArrayList<Account>> levels = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<StringBuilder> texts = new ArrayList<>();
        levels.add(roots);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                names.add(parser.getName());
                texts.add(new StringBuilder());
                levels.add(new ArrayList<Account>());
            } else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
                texts.get(texts.size() - 1).append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                // names and texts hold one entry for each open element, so the last index of
                // either is the element being closed.
                int last = names.size() - 1;
                ArrayList<Account> children = levels.remove(levels.size() - 1);
                String name = names.remove(last);
                String text = texts.remove(last).toString();
                // An element with child elements keeps only its children and loses its own text.
                // For example, <a> x <b>1</b></a> gives a node a with the child b = "1", and " x "
                // is lost. A leaf keeps its text trimmed.
                Account node = children.isEmpty() ? new NodeWrapper(name, text.trim()) : new NodeWrapper(name, children);
                // After the pop, the last level is the parent's children list, or roots for a
                // top-level element.
                levels.get(levels.size() - 1).add(node);
            }
        }
        return roots;
    }
}
