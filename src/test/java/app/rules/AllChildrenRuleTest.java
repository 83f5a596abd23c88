/*
 * Builds an AND rule over two leaf event rules, each naming one event, and feeds it a sequence of
 * events. The sequence checks that the children must match in order, that the rule stays matched
 * once it has matched, and that reset clears it so the sequence must start over.
 */
package app.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.feedback2.Event;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllChildrenRuleTest {
    /**
     * No parameters are passed with any event here.
     */
    private final Map<String, String> none = Collections.emptyMap();

    /**
     * A leaf rule built from a JSON object that holds only a name.
     */
    private static EventRule leaf(String name) throws Exception {
        return new EventRule(new JSONObject().put("name", name));
    }

    @Test
    public void andRuleMatchesOnceItsChildEventsComeInOrderAndResetStartsOver() throws Exception {
        ArrayList<Rule> children = new ArrayList<>();
        children.add(leaf("open"));
        children.add(leaf("pay"));
        AllChildrenRule and = new AllChildrenRule(RuleType.AND, children, false);

        // Children are checked in order and the check stops at the first unmatched one, so a
        // "pay" before any "open" is not kept.
        assertFalse(and.evaluate(new Event("pay"), none));
        // "open" matches the first child, but the second child is still unmatched, so the AND rule
        // is false.
        assertFalse(and.evaluate(new Event("open"), none));
        // "pay" now matches the second child, and with both children matched the rule is true.
        assertTrue(and.evaluate(new Event("pay"), none));
        // Once matched, the rule stays true even for an event that neither child names.
        assertTrue(and.evaluate(new Event("other"), none));

        and.reset();
        assertFalse(and.isMatched());
        // After reset, "open" alone matches only the first child again, just as it did at the
        // start.
        assertFalse(and.evaluate(new Event("open"), none));
    }
}
