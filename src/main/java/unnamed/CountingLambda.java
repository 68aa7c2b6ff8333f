/*
 * Bundles zero-argument checks over one captured value, chosen by kind: kind 0 sets a boolean
 * state to false and returns Unit, kind 1 reports whether a transition has settled in PostExit,
 * kind 2 returns an int array of resolved link indices for a layout collector's items, and any
 * other kind reports whether a container or one of its default-keyed children matches.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CountingLambda extends BaseLambda implements Function0 {
    public final byte kind;
    public final Object arg0;

    public CountingLambda(Object arg0, byte kind) {
        super(0);
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                ((ComposeMutableState) this.arg0).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                TransitionSource holder = (PostExitHolder) this.arg0;
                Object current = holder.transition.currentState();
                ExitState postExit = ExitState.PostExit;
                // True only when the transition's current state and its target are both PostExit.
                return current == postExit && holder.targetState.getValue() == postExit ? true : result;
            }
            case 2: {
                LayoutCollector collector = (LayoutCollector) this.arg0;
                Key start = LinkKeys.start;
                Key end = LinkKeys.end;
                int[] links = collector.resolveLinks(start, end);
                ArrayList items = collector.items;
                int[] resolved = new int[items.size()];
                int i = items.size() - 1;
                int lastBoundary = -1;
                // Walk backwards so that later entries are resolved before earlier ones refer to them
                for (; -1 < i; i--) {
                    Placeable placeable = (Placeable) items.get(i);
                    Key linked = placeable.linkedKey();
                    boolean boundary;
                    // An item is a boundary when attribute 1 is unset or it has no linked key;
                    // since the walk runs backwards, lastBoundary is the nearest boundary at or
                    // after i.
                    if (!Values.isUnset(placeable.attribute(1)) && linked != null) {
                        boundary = false;
                    } else {
                        boundary = true;
                    }
                    if (boundary) {
                        lastBoundary = i;
                    }
                    int link = links[i];
                    // Start items take the value at their link if that link lies no later than
                    // lastBoundary, else -1; other non-boundary items not linked to end copy the
                    // next item's value, and the rest resolve to themselves, so an ordinary item 0
                    // before a boundary item 1 gives resolved 1 and 1.
                    resolved[i] = Intrinsics.areEqual(placeable.ownKey(), start)
                            ? (link != -1 && link <= lastBoundary ? resolved[link] : -1)
                            : (!boundary && !Intrinsics.areEqual(linked, end) ? resolved[i + 1] : i);
                }
                return resolved;
            }
            default: {
                Container container = (ContainerNode) this.arg0;
                // True at once when the container itself matches; otherwise the first child with
                // the default key that also matches makes it true, and running out of children
                // returns false.
                if (!EntryMatcher.matches(container)) {
                    Iterator iterator = container.children.iterator();
                    Entry entry;
                    do {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        entry = (Entry) iterator.next();
                    } while (!Intrinsics.areEqual(entry.key, CommonUtils.defaultKey) || !EntryMatcher.matches(entry));
                }
                result = true;
                return result;
            }
        }
    }
}
