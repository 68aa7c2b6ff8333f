/*
 * Collects unrelated static helpers behind a small abstract equality strategy. The groups are
 * protobuf list encoders and size calculators, markdown token and thematic-break scanners, SQLite
 * index readers, Compose composables that remember objects in fixed slot order, layout-coordinate
 * geometry, and a dependency-graph cycle check. Each packed protobuf writer makes a first pass
 * that computes the payload length for the length-delimited header, then a second pass that writes
 * the values, so the two passes must agree byte for byte. The composables share one shape: start a
 * restart group, test dirty bits, run or skip, then register a restart lambda. The static fields
 * hold lazily built icons and shared empty marker objects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Subclasses supply areEqual, hashOf and describe. equalsSafe adds identity and null handling on
 * top of areEqual, and every other member is static and needs no instance.
 */
public abstract class MiscHelpers {

    /**
     * Lazily filled icon cache that stays null until first built; getCloseIcon stores
     * cachedCloseIcon on its first call and returns that same object afterwards.
     */
    public static ImageVector cachedCloseIcon;
    public static ImageVector cachedIcon2;
    public static ImageVector cachedIcon3;
    public static ImageVector cachedIcon4;
    public static ImageVector cachedIcon5;
    public static ImageVector cachedIcon6;
    public static ImageVector cachedIcon7;
    public static ImageVector cachedIcon8;
    public static ImageVector cachedIcon9;
    public static ImageVector cachedIcon10;
    public static ImageVector cachedIcon11;
    public static IconImage editIcon;
    /**
     * Built once in the static block from a NodePropertySetterLambda and shared by every user of
     * the class.
     */
    public static final ComposableLambdaImpl DEFAULT_OPTIONS;
    /**
     * This and CLOSED_EMPTY_MARKER are two distinct y32 objects created with the same byte tag and
     * different names, so callers can tell them apart by reference.
     */
    public static final y32 REMOVED_TASK_MARKER;
    public static final y32 CLOSED_EMPTY_MARKER;
    /**
     * A zero-length array has no elements to change, so one instance can be handed out everywhere.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Chunk with count 0 and empty long and Object arrays, shared as the single empty instance.
     */
    public static final EmptyChunk EMPTY_CHUNK;

    static {
        NodePropertySetterLambda labels = new NodePropertySetterLambda((byte) 8);
        DEFAULT_OPTIONS = new ComposableLambdaImpl(-704629361, false, labels);
        REMOVED_TASK_MARKER = new y32("REMOVED_TASK", (byte) 4);
        CLOSED_EMPTY_MARKER = new y32("CLOSED_EMPTY", (byte) 4);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        EMPTY_CHUNK = new EmptyChunk(0, new long[0], new Object[0]);
    }

    public MiscHelpers() {
    }

    /**
     * The int argument is ignored, so both constructors leave the instance with no state.
     */
    public MiscHelpers(int marker) {
    }

    /**
     * Reached from equalsSafe only with two distinct non-null arguments, so implementations need
     * no null checks on that path.
     */
    public abstract boolean areEqual(Object obj, Object obj2);

    public abstract int hashOf(Object obj);

    public abstract String describe();

    /**
     * Example: equalsSafe(null, null) returns true through the identity test, and equalsSafe(x,
     * null) returns false without calling areEqual.
     */
    public boolean equalsSafe(Object first, Object second) {
        if (first == second) {
            return true;
        }

        // areEqual runs only when the arguments differ by reference and neither is null.
        return (first == null || second == null || !areEqual(first, second)) ? false : true;
    }

    /**
     * Builds a MarkdownComponents from 22 lambdas. The first 20 are MarkdownComponentDefaults c
     * through v in order, the 21st is the flag-selected slot, and the last is x; vx4.a is used
     * only as the fallback for that 21st slot.
     */
    public static MarkdownComponents createColorScheme(int i) {
        ComposableLambdaImpl androidx_compose_ui_graphics_Color = vx4.a;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color2 = MarkdownComponentDefaults.c;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color3 = MarkdownComponentDefaults.d;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color4 = MarkdownComponentDefaults.e;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color5 = MarkdownComponentDefaults.f;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color6 = MarkdownComponentDefaults.g;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color7 = MarkdownComponentDefaults.h;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color8 = MarkdownComponentDefaults.i;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color9 = MarkdownComponentDefaults.j;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color10 = MarkdownComponentDefaults.k;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color11 = MarkdownComponentDefaults.l;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color12 = MarkdownComponentDefaults.m;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color13 = MarkdownComponentDefaults.n;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color14 = MarkdownComponentDefaults.o;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color15 = MarkdownComponentDefaults.p;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color16 = MarkdownComponentDefaults.q;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color17 = MarkdownComponentDefaults.r;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color18 = MarkdownComponentDefaults.s;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color19 = MarkdownComponentDefaults.t;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color20 = MarkdownComponentDefaults.u;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color21 = MarkdownComponentDefaults.v;
        // Only bit 0x100000 of i is read. When it is set this slot gets MarkdownComponentDefaults.w, otherwise vx4.a;
        // every other slot is fixed.
        ComposableLambdaImpl chosenColor = (i & 0x100000) != 0 ? MarkdownComponentDefaults.w : androidx_compose_ui_graphics_Color;
        ComposableLambdaImpl androidx_compose_ui_graphics_Color22 = MarkdownComponentDefaults.x;
        // Arguments are positional, so moving any entry changes which lambda each
        // MarkdownComponents slot receives.
        return new MarkdownComponents(
                androidx_compose_ui_graphics_Color2, androidx_compose_ui_graphics_Color3, androidx_compose_ui_graphics_Color4, androidx_compose_ui_graphics_Color5, androidx_compose_ui_graphics_Color6, androidx_compose_ui_graphics_Color7, androidx_compose_ui_graphics_Color8, androidx_compose_ui_graphics_Color9, androidx_compose_ui_graphics_Color10, androidx_compose_ui_graphics_Color11, androidx_compose_ui_graphics_Color12, androidx_compose_ui_graphics_Color13, androidx_compose_ui_graphics_Color14, androidx_compose_ui_graphics_Color15, androidx_compose_ui_graphics_Color16, androidx_compose_ui_graphics_Color17, androidx_compose_ui_graphics_Color18, androidx_compose_ui_graphics_Color19, androidx_compose_ui_graphics_Color20, androidx_compose_ui_graphics_Color21, chosenColor,
                androidx_compose_ui_graphics_Color22);
    }

    /**
     * Chooses between two paths from oe6.K(oe6.J(measurable)). A result of exactly 0.0f measures
     * with the given constraints, hands the placeable to block, then calls Z() and W() on it. Any
     * other value skips block and passes measurable.l(Integer.MAX_VALUE) to measurable.T.
     */
    public static final void applyDrawBlock(IntrinsicMeasurable measurable, FlowMeasurePolicy policy, long constraints, AnyFunction1 block) {
        if (oe6.K(oe6.J(measurable)) == 0.0f) {
            oe6.J(measurable);
            // Measurement has to happen before block.invoke because block receives the resulting
            // placeable.
            PlaceableNode placeable = measurable.x(constraints);
            block.invoke(placeable);
            // getClass() here only throws NullPointerException when policy is null; nothing is
            // read from the result.
            policy.getClass();
            placeable.Z();
            placeable.W();
            return;
        }
        policy.getClass();
        measurable.T(measurable.l(Integer.MAX_VALUE));
    }

    // -239 marks an index that has not been set yet
    public static LocalParsingResult findRunRange(TokensIterator start) {
        // start.getClass() makes a null iterator fail at once with NullPointerException.
        start.getClass();
        ElementType startType = start.f();
        ElementType openType = MarkdownTokenTypes.u;
        // Returns null unless start sits on an opening token of MarkdownTokenTypes.u; scanning
        // begins at the token after it.
        if (Intrinsics.areEqual(startType, openType)) {
            int startIndex = start.a;
            ArrayList ranges = new ArrayList<>();
            TokensIterator current = start.a();
            // lastIndex holds the previous token index, so gaps in the iterator's indices split
            // the content into separate ranges; rangeStart is the first index of the range being
            // collected.
            int lastIndex = -239;
            int rangeStart = -239;
            int currentIndex;
            ElementType closeType;
            while (true) {
                ElementType currentType = current.f();
                currentIndex = current.a;
                closeType = MarkdownTokenTypes.v;
                // The scan stops at the first closing token or when the iterator runs past its
                // tokens and f() returns null.
                if (Intrinsics.areEqual(currentType, closeType) || current.f() == null) {
                    break;
                }
                // A non-consecutive index closes the pending range from rangeStart to lastIndex
                // and starts a new one. On the first token rangeStart is still unset, so nothing
                // is added.
                if (lastIndex + 1 != currentIndex) {
                    if (rangeStart != -239) {
                        ranges.add(new StepIntRange(rangeStart, lastIndex, 1));
                    }
                    rangeStart = currentIndex;
                }
                // A second opening token before any close ends the scan there. current then points
                // at an opener, so the close check below fails and null is returned.
                if (Intrinsics.areEqual(current.f(), openType)) {
                    lastIndex = currentIndex;
                    break;
                }
                current = current.a();
                lastIndex = currentIndex;
            }
            // Needs a real close with at least one token between open and close. Example: open at
            // 3, tokens 4 and 5, close at 6 gives a delimiter range from 3 to 7 and one content
            // range from 4 to 5. An open at 3 followed directly by a close at 4 gives null.
            if (Intrinsics.areEqual(current.f(), closeType) && currentIndex != startIndex + 1) {
                Object rangeCompanion = StepIntRange.A;
                StepIntRange fullRange = new StepIntRange(startIndex, currentIndex + 1, 1);
                ElementType rangeType = vx4.p;
                List delimiters = CollectionsKt.listOf(new SequentialParserNode(fullRange, rangeType));
                // Flushes the last pending content range, which the loop always leaves open.
                if (rangeStart != -239) {
                    ranges.add(new StepIntRange(rangeStart, lastIndex, 1));
                }
                // The content ranges are wrapped as the single element of an outer list.
                List contentRanges = CollectionsKt.listOf(ranges);
                return new LocalParsingResult(current, delimiters, contentRanges);
            }
            return null;
        }
        return null;
    }

    // like findRunRange, but counts nested openings until the matching close
    public static LocalParsingResult findRunRangeBackward(TokensIterator start) {
        ElementType closeType = MarkdownTokenTypes.v;
        start.getClass();
        ElementType startType = start.f();
        ElementType openType = MarkdownTokenTypes.u;
        if (Intrinsics.areEqual(startType, openType)) {
            int startIndex = start.a;
            ArrayList ranges = new ArrayList<>();
            TokensIterator current = start.a();
            int lastIndex = -239;
            int rangeStart = -239;
            // depth counts the opener at start. Each further opener raises it and each closer
            // lowers it, and only the closer that brings it to 0 stops the scan.
            int depth = 1;
            int currentIndex;
            while (true) {
                ElementType currentType = current.f();
                currentIndex = current.a;
                // The decrement runs only for closing tokens, and inner closers that leave depth
                // above 0 fall through and become content. Example: open 0, open 1, token 2, close
                // 3, close 4 stops at 4 with a delimiter range from 0 to 5 and a content range
                // from 1 to 3.
                if (currentType == null || Intrinsics.areEqual(current.f(), closeType) && --depth == 0) {
                    break;
                }
                if (lastIndex + 1 != currentIndex) {
                    if (rangeStart != -239) {
                        ranges.add(new StepIntRange(rangeStart, lastIndex, 1));
                    }
                    rangeStart = currentIndex;
                }
                if (Intrinsics.areEqual(current.f(), openType)) {
                    depth++;
                }
                current = current.a();
                lastIndex = currentIndex;
            }
            // There is no empty-run check here, so an opener followed directly by its closer
            // yields the delimiter node and an empty inner list of content ranges.
            if (Intrinsics.areEqual(current.f(), closeType)) {
                Object rangeCompanion = StepIntRange.A;
                StepIntRange fullRange = new StepIntRange(startIndex, currentIndex + 1, 1);
                ElementType rangeType = vx4.s;
                List delimiters = CollectionsKt.listOf(new SequentialParserNode(fullRange, rangeType));
                if (rangeStart != -239) {
                    ranges.add(new StepIntRange(rangeStart, lastIndex, 1));
                }
                List contentRanges = CollectionsKt.listOf(ranges);
                return new LocalParsingResult(current, delimiters, contentRanges);
            }
            return null;
        }
        return null;
    }

    /**
     * Wraps element in a kn4 and returns whatever modifier.d returns for it.
     */
    public static ComposeModifier applyModifier(ComposeModifier modifier, af element) {
        return modifier.d(new kn4(element));
    }

    /**
     * Looks up the id, seq, from and to columns once, then builds one ForeignKeyWithSequence per
     * remaining row in row order. The longs are narrowed to int, the two strings are read through
     * G, and the list is passed to ListHelpers.M0.
     */
    public static final List readIndexColumns(SqlStatement statement) {
        int idColumn = ColumnIndexLookup.v(statement, "id");
        int seqColumn = ColumnIndexLookup.v(statement, "seq");
        int fromColumn = ColumnIndexLookup.v(statement, "from");
        int toColumn = ColumnIndexLookup.v(statement, "to");
        MutableListBuilder columns = KotlinCollections.u();
        // Q() moves to the next row; the loop ends when it reports no further row, so an empty
        // result gives an empty list.
        while (statement.Q()) {
            columns.add(new ForeignKeyWithSequence((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn), statement.G(fromColumn), statement.G(toColumn)));
        }
        return ListHelpers.M0(KotlinCollections.m(columns));
    }

    public static final TableIndexInfo readIndexInfo(SqlConnection connection, String indexName, boolean unique) {
        SqlStatement statement = connection.T("PRAGMA index_xinfo(`" + indexName + "`)");
        TableIndexInfo result;
        try {
            int seqnoColumn = ColumnIndexLookup.v(statement, "seqno");
            int cidColumn = ColumnIndexLookup.v(statement, "cid");
            int nameColumn = ColumnIndexLookup.v(statement, "name");
            int descColumn = ColumnIndexLookup.v(statement, "desc");
            // A lookup result of -1 counts as a missing column, and the whole result becomes null
            // rather than partial.
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                result = null;
            } else {
                // Both maps are keyed by seqno, so a repeated seqno keeps only the last row's name
                // and order.
                LinkedHashMap<Integer, String> columnsBySeqno = new LinkedHashMap<>();
                LinkedHashMap<Integer, String> ordersBySeqno = new LinkedHashMap<>();
                while (statement.Q()) {
                    // rows with a negative column id are skipped
                    if ((int) statement.getLong(cidColumn) < 0) {
                        continue;
                    }
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.G(nameColumn);
                    // Any positive desc value maps to DESC, and 0 or a negative value maps to ASC.
                    String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                    columnsBySeqno.put(seqno, columnName);
                    ordersBySeqno.put(seqno, order);
                }
                // The lists follow the order of the KeyComparator comparator, not the order in which rows
                // arrived.
                Iterable sortedColumns = ListHelpers.N0((Iterable) columnsBySeqno.entrySet(), new KeyComparator((byte) 28));
                ArrayList columnNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columnList = ListHelpers.U0(columnNames);
                Iterable sortedOrders = ListHelpers.N0((Iterable) ordersBySeqno.entrySet(), new KeyComparator((byte) 29));
                ArrayList orders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orders.add((String) entry.getValue());
                }
                List orderList = ListHelpers.U0(orders);
                result = new TableIndexInfo(indexName, unique, columnList, orderList);
            }
        } catch (Throwable e) {
            // The exception is rethrown after CloseFinally.k closes statement with it, so the
            // statement is closed on the failure path as well as on the normal path below.
            try {
                throw e;
            } finally {
                CloseFinally.k(statement, e);
            }
        }
        // On the normal path the statement is closed with no exception before the result is
        // returned.
        CloseFinally.k(statement, null);
        return result;
    }

    // converts a packed pair of ints into a packed pair of floats
    public static final long intPairToFloatPair(long packed) {
        // The int-to-float widening means floatToRawIntBits sees the numeric value instead of
        // reinterpreting the bits. Example: (2L << 32) | 3 becomes the bits of 2.0f in the high
        // half and 3.0f in the low half. The low mask keeps that float's sign bit out of the high
        // half.
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        return Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | high << 32;
    }

    /**
     * Recurses to the topmost View ancestor first, so each ancestor's offsets are applied before
     * the child's. The topmost view writes its window location into iArr, which must hold at least
     * two ints.
     */
    public static void mapPointToWindow(View view, float[] fArr, float[] fArr2, int[] iArr) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            mapPointToWindow((View) parent, fArr, fArr2, iArr);
            // The scroll offset goes in negated first, then the view's left and top position
            // within its parent.
            FloatConverter.I(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            FloatConverter.I(fArr, view.getLeft(), view.getTop(), fArr2);
        } else {
            view.getLocationInWindow(iArr);
            FloatConverter.I(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            FloatConverter.I(fArr, iArr[0], iArr[1], fArr2);
        }
        Matrix matrix = view.getMatrix();
        // An identity matrix adds nothing. Otherwise the view's own transform from getMatrix is
        // folded in through FloatConverter.X and H.
        if (matrix.isIdentity()) {
            return;
        }
        FloatConverter.X(matrix, fArr2);
        FloatConverter.H(fArr, fArr2);
    }

    /**
     * Decides whether to wrap fileNotFoundException. It returns the same exception when the
     * per-user ce_available system property reads true or directory is null. Otherwise it probes
     * directory by creating a file and wraps the exception in m only when that creation throws
     * IOException.
     */
    public static final Exception checkDirectBootStorage(String directory, FileNotFoundException fileNotFoundException) {
        boolean ceAvailable = false;
        try {
            // SystemProperties is not part of the public SDK, so get(key, default) is found by
            // reflection. Any failure in this block leaves ceAvailable false and passes the
            // Throwable to vx4.e together with the original exception.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            method.getClass();
            int userId;
            try {
                Parcel parcel = Parcel.obtain();
                parcel.getClass();
                // The user id is read by writing the current UserHandle into a Parcel and reading
                // back its first int. The data position must be reset to 0 before the read, or
                // readInt would start past the written data.
                android.os.Process.myUserHandle().writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                userId = parcel.readInt();
            } catch (Throwable unused) {
                Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
                // User 0 is a fallback for this lookup only, and the failure is logged at debug
                // level.
                userId = 0;
            }
            // The default string "false" covers an unset property, so only an exact "true" counts
            // as available.
            Object value = method.invoke(null, "sys.user." + userId + ".ce_available", "false");
            value.getClass();
            ceAvailable = ((String) value).equals("true");
        } catch (Throwable th) {
            vx4.e(fileNotFoundException, th);
        }
        if (ceAvailable || directory == null) {
            return fileNotFoundException;
        }
        // A leftover probe file is removed first. createNewFile returns false without throwing
        // when the file exists, so deleting it makes the probe an actual creation attempt.
        File testFile = new File(directory, "siblingTestFile.txt");
        if (testFile.exists()) {
            testFile.delete();
        }
        try {
            // Only an IOException counts as failure; the boolean result of createNewFile is not
            // checked.
            testFile.createNewFile();
        } catch (IOException unused) {
            return new m(fileNotFoundException);
        } finally {
            // finally deletes the probe file on every path, including right after the wrapped
            // exception is chosen for return.
            testFile.delete();
        }
        return fileNotFoundException;
    }

    /**
     * Appends the unknown-field tags and values of other after those of message and leaves
     * message.zzc pointing at the merged set.
     */
    public static void mergeFields(Object message, Object other) {
        GeneratedMessageLiteBase target = (GeneratedMessageLiteBase) message;
        UnknownFieldSetLite fields = target.zzc;
        UnknownFieldSetLite otherFields = ((GeneratedMessageLiteBase) other).zzc;
        UnknownFieldSetLite empty = UnknownFieldSetLite.f;
        // When other's set equals the shared empty instance there is nothing to merge, and
        // target.zzc is reassigned to its current value.
        if (!empty.equals(otherFields)) {
            // UnknownFieldSetLite.f is one shared instance, so it is never filled in place. A fresh instance with
            // copied arrays and its flag set to true replaces it.
            if (empty.equals(fields)) {
                // Example: with fields.a = 2 and otherFields.a = 3, count is 5 and other's entries
                // land at positions 2 to 4 of both arrays.
                int count = fields.a + otherFields.a;
                int[] tags = Arrays.copyOf(fields.b, count);
                System.arraycopy(otherFields.b, 0, tags, fields.a, otherFields.a);
                Object[] values = Arrays.copyOf(fields.c, count);
                System.arraycopy(otherFields.c, 0, values, fields.a, otherFields.a);
                fields = new UnknownFieldSetLite(count, tags, values, true);
            } else {
                fields.getClass();
                if (!otherFields.equals(empty)) {
                    // Appending in place needs flag e. Without it MutabilityChecks.t() is called and target.zzc
                    // is not reassigned.
                    if (!fields.e) {
                        MutabilityChecks.t();
                        return;
                    }
                    int count = fields.a + otherFields.a;
                    // fields.e(count) is called with the new total before other's entries are
                    // copied into fields.b and fields.c at offset fields.a.
                    fields.e(count);
                    System.arraycopy(otherFields.b, 0, fields.b, fields.a, otherFields.a);
                    System.arraycopy(otherFields.c, 0, fields.c, fields.a, otherFields.a);
                    // The count is updated only after both copies, so fields.a still gives the
                    // copy offset used above.
                    fields.a = count;
                }
            }
        }
        target.zzc = fields;
    }

    /**
     * Removes from values every integer that verifier.a rejects and records each rejected one as a
     * varint unknown field of fieldNumber. It returns the unknown-field set, which may have been
     * created along the way. A null verifier accepts everything and returns unknownFields
     * unchanged.
     */
    public static Object filterUnknownFields(Object message, int fieldNumber, ProtobufArrayList values, EnumVerifierType verifier, Object unknownFields) {
        if (verifier == null) {
            return unknownFields;
        }
        if (values != null) {
            int size = values.size();
            int kept = 0;
            // Compacts in place: accepted values move down to index kept, and the tail is cut once
            // at the end. Example: [1, 9, 2] with 9 rejected becomes [1, 2], 9 goes to
            // unknownFields, and subList(2, 3) is cleared.
            for (int index = 0; index < size; index++) {
                Integer boxed = (Integer) values.get(index);
                int value = boxed;
                if (verifier.a(value)) {
                    // The set call is skipped while nothing has been rejected yet, because the
                    // element is already in place.
                    if (index != kept) {
                        values.set(kept, boxed);
                    }
                    kept++;
                } else {
                    unknownFields = addUnknownVarint(fieldNumber, value, message, unknownFields);
                }
            }
            if (kept != size) {
                values.subList(kept, size).clear();
            }
            return unknownFields;
        }
        Iterator it = values.iterator();
        while (it.hasNext()) {
            int value = (Integer) it.next();
            if (!verifier.a(value)) {
                unknownFields = addUnknownVarint(fieldNumber, value, message, unknownFields);
                it.remove();
            }
        }
        return unknownFields;
    }

    /**
     * Creates the unknown-field set from message through BuilderFromMessage.g on first use, so
     * callers must keep passing back the returned object. The tag is fieldNumber shifted left by 3
     * with wire type 0; field 5 gives tag 40.
     */
    public static Object addUnknownVarint(int fieldNumber, int value, Object message, Object unknownFields) {
        if (unknownFields == null) {
            unknownFields = BuilderFromMessage.g(message);
        }
        // Widening int to long sign-extends, so a negative value is recorded as a 64-bit varint.
        long varint = value;
        ((UnknownFieldSetLite) unknownFields).d(fieldNumber << 3, varint);
        return unknownFields;
    }

    /**
     * Writes doubles either packed, as one length-delimited record of 8 bytes per element, or as
     * one tagged fixed64 record per element. A null or empty list writes nothing, not even a tag.
     */
    public static void writeDoubleList(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (packed) {
            // Q0(fieldNumber, 2) writes the tag with wire type 2, which must be followed by the
            // payload length in bytes.
            output.Q0(fieldNumber, 2);
            int size = 0;
            for (int k = 0; k < list.size(); k++) {
                ((Double) list.get(k)).getClass();
                // Each double takes exactly 8 bytes, so 3 elements give a length of 24. The
                // getClass call above makes a null element fail before any payload byte is
                // written.
                size += 8;
            }
            output.i1(size);
            for (int k = 0; k < list.size(); k++) {
                // Raw bits keep NaN payloads as they are, where doubleToLongBits would collapse
                // them to one canonical NaN.
                output.l1(Double.doubleToRawLongBits(((Double) list.get(k)).doubleValue()));
            }
            return;
        }
        for (int k = 0; k < list.size(); k++) {
            // The unpacked form repeats the tag for every element and needs no length prefix.
            output.Y0(fieldNumber, Double.doubleToRawLongBits(((Double) list.get(k)).doubleValue()));
        }
    }

    /**
     * Same layout as writeDoubleList with 4-byte floats, so 3 packed elements give a length of 12.
     */
    public static void writeFloatList(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (packed) {
            output.Q0(fieldNumber, 2);
            int size = 0;
            for (int k = 0; k < list.size(); k++) {
                ((Float) list.get(k)).getClass();
                size += 4;
            }
            output.i1(size);
            for (int k = 0; k < list.size(); k++) {
                output.j1(Float.floatToRawIntBits(((Float) list.get(k)).floatValue()));
            }
        } else {
            for (int k = 0; k < list.size(); k++) {
                output.W0(fieldNumber, Float.floatToRawIntBits(((Float) list.get(k)).floatValue()));
            }
        }
    }

    // varint byte length of a value is (640 - 9 * leading zeros) >>> 6
    public static void writeInt64List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        // A LongArrayList is read through d(k) and its size field z, which avoids a boxed Long per
        // element. Other lists are unboxed from Long.
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < longList.z; k++) {
                    // Example: 300 has 55 leading zeros, 640 - 495 = 145, and 145 >>> 6 gives 2
                    // bytes. 0 gives 1 byte, and any negative value has no leading zeros and gives
                    // 10.
                    size += 640 - Long.numberOfLeadingZeros(longList.d(k)) * 9 >>> 6;
                }
                // This length must equal the bytes k1 then writes for the same values, or every
                // later field would be read from the wrong offset.
                output.i1(size);
                for (int k = 0; k < longList.z; k++) {
                    output.k1(longList.d(k));
                }
            } else {
                for (int k = 0; k < longList.z; k++) {
                    // X0 writes a tag and a varint for each element, with no length prefix.
                    output.X0(fieldNumber, longList.d(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    size += 640 - Long.numberOfLeadingZeros(((Long) list.get(k)).longValue()) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.k1(((Long) list.get(k)).longValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.X0(fieldNumber, ((Long) list.get(k)).longValue());
            }
        }
    }

    /**
     * Produces the same bytes as writeInt64List, since uint64 and int64 share the same varint
     * form.
     */
    public static void writeUInt64List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < longList.z; k++) {
                    size += 640 - Long.numberOfLeadingZeros(longList.d(k)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < longList.z; k++) {
                    output.k1(longList.d(k));
                }
            } else {
                for (int k = 0; k < longList.z; k++) {
                    output.X0(fieldNumber, longList.d(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    size += 640 - Long.numberOfLeadingZeros(((Long) list.get(k)).longValue()) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.k1(((Long) list.get(k)).longValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.X0(fieldNumber, ((Long) list.get(k)).longValue());
            }
        }
    }

    // values are zigzag-encoded before writing
    public static void writeSInt64List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < longList.z; k++) {
                    long value = longList.d(k);
                    // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers take 1
                    // byte instead of 10. The size pass applies the same mapping before measuring.
                    size += 640 - Long.numberOfLeadingZeros((value >> 63) ^ (value + value)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < longList.z; k++) {
                    long value = longList.d(k);
                    // The mapping is recomputed in the write pass exactly as in the size pass,
                    // which keeps the declared length and the written bytes in step.
                    output.k1((value >> 63) ^ (value + value));
                }
            } else {
                for (int k = 0; k < longList.z; k++) {
                    long value = longList.d(k);
                    output.X0(fieldNumber, (value >> 63) ^ (value + value));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    long value = ((Long) list.get(k)).longValue();
                    size += 640 - Long.numberOfLeadingZeros((value >> 63) ^ (value + value)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    long value = ((Long) list.get(k)).longValue();
                    output.k1((value >> 63) ^ (value + value));
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                long value = ((Long) list.get(k)).longValue();
                output.X0(fieldNumber, (value >> 63) ^ (value + value));
            }
        }
    }

    /**
     * Fixed-width 64-bit values: the packed length is 8 per element whatever the value, and the
     * unpacked form uses Y0 with its own tag for each element.
     */
    public static void writeFixed64List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < longList.z; k++) {
                    // The value read here is discarded; only the element count matters for the
                    // length.
                    longList.d(k);
                    size += 8;
                }
                output.i1(size);
                for (int k = 0; k < longList.z; k++) {
                    output.l1(longList.d(k));
                }
            } else {
                for (int k = 0; k < longList.z; k++) {
                    output.Y0(fieldNumber, longList.d(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    ((Long) list.get(k)).getClass();
                    size += 8;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.l1(((Long) list.get(k)).longValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.Y0(fieldNumber, ((Long) list.get(k)).longValue());
            }
        }
    }

    /**
     * Gives output byte for byte identical to writeFixed64List; only the declared field type
     * differs for callers.
     */
    public static void writeSFixed64List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < longList.z; k++) {
                    longList.d(k);
                    size += 8;
                }
                output.i1(size);
                for (int k = 0; k < longList.z; k++) {
                    output.l1(longList.d(k));
                }
            } else {
                for (int k = 0; k < longList.z; k++) {
                    output.Y0(fieldNumber, longList.d(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    ((Long) list.get(k)).getClass();
                    size += 8;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.l1(((Long) list.get(k)).longValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.Y0(fieldNumber, ((Long) list.get(k)).longValue());
            }
        }
    }

    /**
     * Enum numbers are sized with Long.numberOfLeadingZeros on the int, which sign-extends, so a
     * negative number counts as 10 bytes while 0 to 127 count as 1.
     */
    public static void writeEnumList(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    size += 640 - Long.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    output.h1(intList.e(k));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    output.S0(fieldNumber, intList.e(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    size += 640 - Long.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.h1(((Integer) list.get(k)).intValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.S0(fieldNumber, ((Integer) list.get(k)).intValue());
            }
        }
    }

    /**
     * Uses the int-width form 352 - 9 * leading zeros >>> 6. 0 gives 1 byte, 128 gives 2, and any
     * negative value gives 5. Values are written with i1, the same call that writes the length
     * prefix.
     */
    public static void writeInt32List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    size += 352 - Integer.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    output.i1(intList.e(k));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    output.U0(fieldNumber, intList.e(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    size += 352 - Integer.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.i1(((Integer) list.get(k)).intValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.U0(fieldNumber, ((Integer) list.get(k)).intValue());
            }
        }
    }

    // values are zigzag-encoded before writing
    public static void writeSInt32List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    int value = intList.e(k);
                    // Zigzag for 32 bits is (value >> 31) ^ (2 * value), so -1 becomes 1 and 1
                    // becomes 2. The ae4.e result shifted right by 6 is added as each value's
                    // length.
                    size += ae4.e((value >> 31) ^ (value + value), 9, 352) >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    int value = intList.e(k);
                    output.i1((value >> 31) ^ (value + value));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    int value = intList.e(k);
                    output.U0(fieldNumber, (value >> 31) ^ (value + value));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    int value = ((Integer) list.get(k)).intValue();
                    size += ae4.e((value >> 31) ^ (value + value), 9, 352) >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    int value = ((Integer) list.get(k)).intValue();
                    output.i1((value >> 31) ^ (value + value));
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                int value = ((Integer) list.get(k)).intValue();
                output.U0(fieldNumber, (value >> 31) ^ (value + value));
            }
        }
    }

    /**
     * The packed length is 4 bytes per element. The unpacked form writes a tag plus 4 bytes per
     * element through W0.
     */
    public static void writeFixed32List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    intList.e(k);
                    size += 4;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    output.j1(intList.e(k));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    output.W0(fieldNumber, intList.e(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    ((Integer) list.get(k)).getClass();
                    size += 4;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.j1(((Integer) list.get(k)).intValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.W0(fieldNumber, ((Integer) list.get(k)).intValue());
            }
        }
    }

    /**
     * Gives output identical to writeFixed32List.
     */
    public static void writeSFixed32List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    intList.e(k);
                    size += 4;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    output.j1(intList.e(k));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    output.W0(fieldNumber, intList.e(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    ((Integer) list.get(k)).getClass();
                    size += 4;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.j1(((Integer) list.get(k)).intValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.W0(fieldNumber, ((Integer) list.get(k)).intValue());
            }
        }
    }

    /**
     * Uses the same 64-bit sizing and the same h1 and S0 calls as writeEnumList, so a value with
     * the top bit set is sized at 10 bytes.
     */
    public static void writeUInt32List(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < intList.z; k++) {
                    size += 640 - Long.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < intList.z; k++) {
                    output.h1(intList.e(k));
                }
            } else {
                for (int k = 0; k < intList.z; k++) {
                    output.S0(fieldNumber, intList.e(k));
                }
            }
        } else {
            if (packed) {
                output.Q0(fieldNumber, 2);
                int size = 0;
                for (int k = 0; k < list.size(); k++) {
                    size += 640 - Long.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
                }
                output.i1(size);
                for (int k = 0; k < list.size(); k++) {
                    output.h1(((Integer) list.get(k)).intValue());
                }
                return;
            }
            for (int k = 0; k < list.size(); k++) {
                output.S0(fieldNumber, ((Integer) list.get(k)).intValue());
            }
        }
    }

    /**
     * Bit 2 of i selects a zero velocity and ignores f2. Both frame times start at Long.MIN_VALUE
     * and the running flag at false. Example: i = 2 and f = 1.5 give value 1.5 at velocity 0.
     */
    public static FloatAnimationState createFloatState(int i, float f, float f2) {
        float velocity = (i & 2) != 0 ? 0.0f : f2;
        return new FloatAnimationState(FloatConverter.C, Float.valueOf(f), new AnimationVector1D(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Each boolean is one byte, 1 or 0, so the packed length equals the element count. The
     * unpacked form writes a tag and a value per element through Z0.
     */
    public static void writeBoolList(int fieldNumber, List list, CodedOutputStreamWriter writer, boolean packed) throws IOException {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedOutputStream output = (CodedOutputStream) writer.n;
        if (packed) {
            output.Q0(fieldNumber, 2);
            int size = 0;
            for (int k = 0; k < list.size(); k++) {
                ((Boolean) list.get(k)).getClass();
                size++;
            }
            output.i1(size);
            for (int k = 0; k < list.size(); k++) {
                output.g1(((Boolean) list.get(k)).booleanValue() ? (byte) 1 : (byte) 0);
            }
            return;
        }
        for (int k = 0; k < list.size(); k++) {
            output.Z0(fieldNumber, ((Boolean) list.get(k)).booleanValue());
        }
    }

    /**
     * Theme composable that runs its body only when shouldExecute allows and otherwise skips its
     * group. In both cases it then registers a restart lambda that carries changed.
     */
    public static final void SystemThemeEffect(ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1745492791);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            hd5 scope = u53.a(composerImpl);
            ThemeMode themeOverride = null;
            // The remembered holder is rebuilt only when the composer reports scope as changed or
            // the slot is still empty, so one lookup serves repeated recompositions.
            boolean invalid = composerImpl.changed(null) | composerImpl.changed(scope);
            Object holder = composerImpl.rememberedValue();
            if (invalid || holder == ComposerEmpty.a) {
                // Resolves the settings source by class through scope.b and stores it in the
                // remembered slot.
                holder = scope.b(l25.a.b(SettingsSource.class));
                composerImpl.updateRememberedValue(holder);
            }
            // A fresh ThemeSettings is the value shown until the settings flow emits.
            StateValue settingsState = bt5.collectAsState(((SettingsFlowSource) holder).appSettings, new ThemeSettings(), composerImpl, 0, 2);
            // sg7.demoTheme equal to "light" or "dark" overrides the stored setting. Any other value falls
            // back to the value in settingsState.
            String themeSetting = sg7.demoTheme;
            if (Intrinsics.areEqual(themeSetting, "light")) {
                themeOverride = ThemeMode.LIGHT;
            } else if (Intrinsics.areEqual(themeSetting, "dark")) {
                themeOverride = ThemeMode.DARK;
            }
            RootTheme.show(themeOverride == null ? ((ThemeSettings) settingsState.getValue()).theme : themeOverride, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When r() returns a scope, the stored lambda keeps changed so that a rerun receives the
        // same flags.
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MiscHelpersRestart(changed, (byte) 6);
        }
    }

    /**
     * Sums per-element varint lengths for a list of Longs, and the empty check returns 0 before
     * any type test. Example: [1, 300, -1] gives 1 + 2 + 10 = 13.
     */
    public static int sizeOfInt64List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(longList.d(k)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(((Long) list.get(k)).longValue()) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * Draws a Surface filling the maximum size in the background color of the current
     * MaterialThemeValues; the trailing ints are flag arguments for that call.
     */
    public static final void BackgroundSurface(ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1773156917);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            MaterialSurface.Surface(SizeModifierHelpers.FillWholeMaxSize, null, ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).a.background, 0L, 0.0f, 0.0f, null, KClassParameters.e, composerImpl, 12582918, 122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // As in SystemThemeEffect, the restart lambda records changed with a different byte tag,
        // so the two functions restart separately.
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MiscHelpersRestart(changed, (byte) 7);
        }
    }

    /**
     * Computes the same result as sizeOfInt64List, because both kinds use the same varint bytes.
     */
    public static int sizeOfUInt64List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(longList.d(k)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(((Long) list.get(k)).longValue()) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * Every parameter owns a 3-bit field in changed, starting at bit 1. Fields the caller left at
     * 0 are filled by asking the composer: 32 versus 16 for mainAxisArrangement and 256 versus 128
     * for crossAxisArrangement.
     */
    public static final void FlowRowLayout(ComposeModifier modifier, FlowHorizontalArrangement mainAxisArrangement, FlowVerticalArrangement crossAxisArrangement, AlignmentVertical alignment, int maxItems, int maxLines, ComposableLambdaImpl content, ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1303174015);
        // OR-ing in 6 settles the modifier field without comparing modifier, since that argument
        // is not passed on when the body runs.
        int dirty = changed | 6;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(mainAxisArrangement) ? 32 : 16;
        }
        // 0x36c00 sets fixed bits in the alignment, maxItems and maxLines fields, so only the two
        // arrangements are compared.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composerImpl.changed(crossAxisArrangement) ? 256 : 128) : dirty) | 0x36c00;
        ComposeModifier usedModifier;
        // The second argument is false only when every masked field reads as unchanged, and then
        // the whole group is skipped.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            // When the body runs, the given alignment, modifier, maxItems and maxLines are
            // replaced by fixed values, and those replacements are what the restart lambda
            // records.
            alignment = AlignmentConstants.I;
            AlignmentConstants defaultOptions = AlignmentConstants.X;
            EmptyModifierCompanion defaultModifier = EmptyModifierCompanion.b;
            // The flags passed on keep the arrangement fields from dirtyAll and set every other
            // field to a fixed value.
            FlowRowWithOptions(defaultModifier, mainAxisArrangement, crossAxisArrangement, defaultOptions, content, composerImpl, dirtyAll & 0x70 | 0x180006 | dirtyAll & 0x380 | 0xc36c00);
            maxItems = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
            usedModifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        AlignmentVertical usedAlignment = alignment;
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            // After a skip the caller's own modifier, alignment and counts are recorded unchanged.
            restartScope.updateScope = new FlowRowRestart(usedModifier, mainAxisArrangement, crossAxisArrangement, usedAlignment, maxItems, maxLines, content, changed);
        }
    }

    /**
     * Applies zigzag before sizing, so [-1, 1] gives 1 + 1 = 2 bytes, where sizeOfInt64List would
     * give 10 + 1.
     */
    public static int sizeOfSInt64List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof LongArrayList) {
            LongArrayList longList = (LongArrayList) list;
            for (int k = 0; k < size; k++) {
                long value = longList.d(k);
                total += 640 - Long.numberOfLeadingZeros((value >> 63) ^ (value + value)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                long value = ((Long) list.get(k)).longValue();
                total += 640 - Long.numberOfLeadingZeros((value >> 63) ^ (value + value)) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * Emits a flow-row layout node. It gathers dirty bits for its parameters plus a fixed
     * alignment and two Integer.MAX_VALUE limits. When not skipping, it remembers an overflow
     * state, a measure policy, the content list and a multi-content measure policy in that order,
     * then emits the node and runs content inside it.
     */
    public static final void FlowRowWithOptions(ComposeModifier modifier, FlowHorizontalArrangement mainAxisArrangement, FlowVerticalArrangement crossAxisArrangement, AlignmentConstants layoutOptions, ComposableLambdaImpl content, ComposerApi composer, int changed) {
        AlignmentVertical alignment = AlignmentConstants.I;
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1956591841);
        int dirty;
        // For each field, the lower set bit means same and the higher means changed. For modifier
        // that is 2 versus 4. A field that is already nonzero in changed is taken as it is.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(mainAxisArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(crossAxisArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(layoutOptions) ? 1048576 : 524288;
        }
        int dirtyAll = (changed & 0xc00000) == 0 ? dirty | (composerImpl.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // The selected bits are compared with the all-same pattern 4793490, and any difference
        // runs the body.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int optionsBits = dirtyAll & 0x380000;
            // optionsBits equal to 0x100000 means layoutOptions reads as different, which forces a
            // new FlowLayoutOverflowState.
            int optionsChanged = optionsBits == 1048576 ? 1 : 0;
            // Remembered slots are positional, so the four rememberedValue reads below must keep
            // their order, or each would receive another slot's object.
            Object cachedState = composerImpl.rememberedValue();
            EmptySlot empty = ComposerEmpty.a;
            if (optionsChanged != 0 || cachedState == empty) {
                // getClass() only null-checks layoutOptions; the state itself is built without
                // arguments.
                layoutOptions.getClass();
                cachedState = new FlowLayoutOverflowState();
                composerImpl.updateRememberedValue(cachedState);
            }
            FlowLayoutOverflowState state = (FlowLayoutOverflowState) cachedState;
            int shifted = dirtyAll >> 3;
            // Each field either decides directly from its bits or falls back to composer.changed.
            // All results are OR-ed, so any single change rebuilds the policy.
            boolean mainChanged = (shifted & 0xe ^ 6) > 4 && composerImpl.changed(mainAxisArrangement) || (shifted & 6) == 4;
            boolean crossChanged = ((shifted & 0x70 ^ 0x30) > 32 && composerImpl.changed(crossAxisArrangement) || (shifted & 0x30) == 32) | mainChanged;
            // state is always compared as well, so a fresh FlowLayoutOverflowState also forces a new FlowMeasurePolicy.
            boolean policyInvalid = ((shifted & 0x380 ^ 0x180) > 256 && composerImpl.changed(alignment) || (shifted & 0x180) == 256) | crossChanged
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composerImpl.changed(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | composerImpl.changed(state);
            Object cachedPolicy = composerImpl.rememberedValue();
            if (policyInvalid || cachedPolicy == empty) {
                // Spacings are read from the arrangements once per rebuild and fixed inside the
                // policy.
                float mainSpacing = mainAxisArrangement.b();
                CrossAxisAlignment crossAlignment = new CrossAxisAlignment((byte) 14);
                float crossSpacing = crossAxisArrangement.b();
                FlowMeasurePolicy newPolicy = new FlowMeasurePolicy(mainAxisArrangement, crossAxisArrangement, mainSpacing, crossAlignment, crossSpacing, state);
                composerImpl.updateRememberedValue(newPolicy);
                cachedPolicy = newPolicy;
            }
            FlowMeasurePolicy policy = (FlowMeasurePolicy) cachedPolicy;
            // The content list is rebuilt when layoutOptions, content or the second MAX_VALUE
            // field reads as changed. This is decided from the raw bits, without asking the
            // composer again.
            int contentsInvalid = (optionsBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object cachedContents = composerImpl.rememberedValue();
            if (contentsInvalid != 0 || cachedContents == empty) {
                ArrayList newContents = new ArrayList<>();
                cachedContents = newContents;
                FlowRowContentWrapper itemContent = new FlowRowContentWrapper(content, (byte) 4);
                // Only one entry is added, wrapping content; VirtualLayoutCombiner later combines
                // the entries of this list.
                newContents.add(new ComposableLambdaImpl(-1192950673, true, itemContent));
                layoutOptions.getClass();
                composerImpl.updateRememberedValue(cachedContents);
            }
            List contents = (List) cachedContents;
            VirtualLayoutCombiner combined = new VirtualLayoutCombiner(contents, (byte) 0);
            ComposableLambdaImpl combinedContent = new ComposableLambdaImpl(1271844412, true, combined);
            // The wrapper is recreated only when policy differs from the last composition, so an
            // unchanged FlowMeasurePolicy keeps the same MultiContentMeasurePolicyImpl instance.
            boolean policyChanged = composerImpl.changed(policy);
            Object cachedMeasurePolicy = composerImpl.rememberedValue();
            if (policyChanged || cachedMeasurePolicy == empty) {
                cachedMeasurePolicy = new MultiContentMeasurePolicyImpl(policy);
                composerImpl.updateRememberedValue(cachedMeasurePolicy);
            }
            BoxLayoutPolicy measurePolicy = (BoxLayoutPolicy) cachedMeasurePolicy;
            // Long.hashCode folds the 64-bit compound key hash into the int stored on the node.
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, modifier);
            ComposeUiNodeType.h.getClass();
            composerImpl.startReusableNode();
            // While inserting is set the node is created from LayoutNodeImpl.m0; otherwise useNode() is called. Policy,
            // locals, key hash and modifier are set before content runs, and end(true) ends the
            // node.
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeImpl.m0);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, ud2.SetMeasurePolicy, measurePolicy);
            UpdaterSteps.set(composerImpl, ud2.SetResolvedCompositionLocals, localMap);
            Integer keyHash = compositeKeyHash;
            UpdaterSteps.set(composerImpl, ud2.SetCompositeKeyHash, keyHash);
            UpdaterSteps.d(composerImpl);
            UpdaterSteps.set(composerImpl, ud2.SetModifier, materialized);
            // Content runs inside the node so its children attach to it, and end(true) then closes
            // the node group.
            combinedContent.invoke(composerImpl, Integer.valueOf(0));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new FlowRowWithOptionsRestart(modifier, mainAxisArrangement, crossAxisArrangement, layoutOptions, content, changed, (byte) 2);
        }
    }

    /**
     * Sizes int values through their sign-extended 64-bit form, so 5 gives 1 byte and -1 gives 10.
     */
    public static int sizeOfEnumList(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * The cast to the type parameter is erased at run time, so any Throwable, checked or not, is
     * thrown without callers declaring it. The RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Context requireContext(hd5 scope) {
        try {
            // A null scope fails here with NullPointerException, which the outer catch rethrows
            // unchanged.
            scope.getClass();
            try {
                // makes the catch of NoDefinitionFoundException legal
                if (false) {
                    throw (NoDefinitionFoundException) null;
                }
                // Context is resolved by class with no qualifier.
                return (Context) scope.e(l25.a.b(Context.class), null);
            } catch (NoDefinitionFoundException unused) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", (byte) 4);
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, is rethrown as is; only NoDefinitionFoundException is turned into MissingAndroidContextException.
            throw sneakyThrow(th);
        }
    }

    /**
     * Uses the same sizing as sizeOfEnumList, through the sign-extended 64-bit form.
     */
    public static int sizeOfUInt32List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                total += 640 - Long.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * Returns the absolute triangle area from the first six entries, read as x1, y1, x2, y2, x3,
     * y3, using the shoelace formula. Shorter arrays give 0 and extra entries are ignored.
     * Example: (0, 0), (4, 0), (0, 3) gives 12 * 0.5 = 6.
     */
    public static float triangleArea(float[] fArr) {
        if (fArr.length < 6) {
            return 0.0f;
        }
        float x1 = fArr[0];
        float y1 = fArr[1];
        float x2 = fArr[2];
        float y2 = fArr[3];
        float x3 = fArr[4];
        float y3 = fArr[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f;
        // The absolute value makes the result the same whether the corners run clockwise or
        // counterclockwise.
        return area < 0.0f ? -area : area;
    }

    /**
     * Uses int-width sizing, so [0, 128, -1] gives 1 + 2 + 5 = 8.
     */
    public static int sizeOfInt32List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            for (int k = 0; k < size; k++) {
                total += 352 - Integer.numberOfLeadingZeros(intList.e(k)) * 9 >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                total += 352 - Integer.numberOfLeadingZeros(((Integer) list.get(k)).intValue()) * 9 >>> 6;
            }
        }
        return total;
    }

    /**
     * Applies zigzag first, so [-1, 1] is sized as [1, 2].
     */
    public static int sizeOfSInt32List(List list) {
        int size = list.size();
        int total = 0;
        if (size == 0) {
            return 0;
        }
        if (list instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) list;
            for (int k = 0; k < size; k++) {
                int value = intList.e(k);
                total += ae4.e((value >> 31) ^ (value + value), 9, 352) >>> 6;
            }
        } else {
            for (int k = 0; k < size; k++) {
                int value = ((Integer) list.get(k)).intValue();
                total += ae4.e((value >> 31) ^ (value + value), 9, 352) >>> 6;
            }
        }
        return total;
    }

    /**
     * With a parent, asks the parent for the bounds of coordinates in its own space through M,
     * with the clip flag set to true. Without one, k() packs the right edge in its high 32 bits
     * and the bottom in its low 32 bits. Example: (100L << 32) | 50 gives a rect from (0, 0) to
     * (100, 50).
     */
    public static final RectValue getBoundsInParent(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.D();
        if (parent != null) {
            return parent.M(coordinates, true);
        }
        return new RectValue(0.0f, 0.0f, (int) (coordinates.k() >> 32), (int) (coordinates.k() & 0xffffffffL));
    }

    /**
     * Each element costs its tag plus 4 bytes, so the total is that sum times size. The tag is
     * fieldNumber shifted left by 3, with wire-type bits 0.
     */
    public static int sizeOfTaggedFixed32List(List list, int fieldNumber) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        return ((ae4.e(fieldNumber << 3, 9, 352) >>> 6) + 4) * size;
    }

    /**
     * Finds the bounds of coordinates in root space. When clip is true, each edge is clamped into
     * 0 to the root's width or height. The four corners are then mapped through root.d, and the
     * bounding box of the results is returned. Example: root 100 by 50 and bounds (-10, 5, 30, 60)
     * clamp to (0, 5, 30, 50).
     */
    public static final RectValue clipBounds(LayoutCoordinates coordinates, boolean clip) {
        // getRootNode may return the last T link of a NodeCoordinator, and that node's k()
        // supplies the size the edges are clamped against.
        LayoutCoordinates root = getRootNode(coordinates);
        float rootWidth = (int) (root.k() >> 32);
        float rootHeight = (int) (root.k() & 0xffffffffL);
        RectValue bounds = root.M(coordinates, clip);
        float left = bounds.a;
        // clamped takes bottom after the lower clamp and stays 0 when bottom is negative.
        float clamped = 0.0f;
        if (clip) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.b;
        if (clip) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.c;
        if (clip) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.d;
        if (clip) {
            if (!(bottom < 0.0f)) {
                clamped = bottom;
            }
            bottom = !(clamped > rootHeight) ? clamped : rootHeight;
        }
        // A box collapsed to zero width or height returns RectValue.e. An element lying wholly left of
        // the root has both left and right clamped to 0.
        if (left == right || top == bottom) {
            return RectValue.e;
        }
        // Each corner is packed as raw float bits, with x in the high 32 bits and y in the low 32.
        // Masking y keeps its sign bit from overwriting x.
        long topLeft = root.d((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.d((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.d((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.d(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Taking min and max over all four mapped corners keeps the result axis-aligned even when
        // the mapping rotates the box.
        float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        return new RectValue(minX, minY, maxX, maxY);
    }

    /**
     * Works like sizeOfTaggedFixed32List but with 8 payload bytes per element.
     */
    public static int sizeOfTaggedFixed64List(List list, int fieldNumber) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        return ((ae4.e(fieldNumber << 3, 9, 352) >>> 6) + 8) * size;
    }

    /**
     * Mask bit 1 keeps the state's current value instead of f, and bit 2 keeps its current
     * velocity instead of f2. The frame times, running flag and state.b are copied over. Example:
     * mask 3 clones value and velocity as they are now.
     */
    public static FloatAnimationState copyFloatState$default(FloatAnimationState state, float f, float f2, int mask) {
        float value = (mask & 1) != 0 ? ((Number) state.n.getValue()).floatValue() : f;
        float velocity = (mask & 2) != 0 ? ((AnimationVector1D) state.z).a : f2;
        long lastFrameTime = state.A;
        long finishedTime = state.B;
        boolean running = state.C;
        return new FloatAnimationState(state.b, Float.valueOf(value), new AnimationVector1D(velocity), lastFrameTime, finishedTime, running);
    }

    /**
     * Adds the tag size twice to the message size computed by the schema. Example: field 1 gives
     * tag 8 with 28 leading zeros, 352 - 252 = 100, and 100 >>> 6 = 1, so the result is 2 plus
     * schema.c(message).
     */
    public static int sizeOfMapEntry(int fieldNumber, ProtoSchema schema, MessageLiteType message) {
        int tagBits = Integer.numberOfLeadingZeros(fieldNumber << 3) * 9;
        int messageSize = schema.c(message);
        int tagSize = 352 - tagBits >>> 6;
        return tagSize + tagSize + messageSize;
    }

    /**
     * Creates a type from type with one invariant projection per type parameter, in parameter
     * order. Each argument is a type built from the parameter itself, and the flags 7 and 6 go to
     * createType as given.
     */
    public static final ReflectKType toTypeProjection(n03 type) {
        type.getClass();
        Iterable parameters = KClassParameters.f(type);
        ArrayList arguments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10));
        for (TypeParameterImpl parameter : (Iterable<TypeParameterImpl>) parameters) {
            arguments.add(new TypeProjectionValue(a25.createType(parameter, null, false, 7), ProjectionVariance.INVARIANT));
        }
        return a25.createType(type, arguments, false, 6);
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal. A null first never calls equals, while a null second is passed to
        // first.equals.
        return first == second || (first != null && first.equals(second));
    }

    public static final Object readCompositionLocal(CompositionLocalConsumerNode node, NodeLocalKey local) {
        // The node must be attached (b.K); otherwise ErrorHelpers.b is called with the message before
        // locals are read.
        if (!((ModifierNodeBase) node).b.K) {
            ErrorHelpers.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        // The locals come from yv6.j0(node).X, and a null map fails at getClass before the lookup.
        CompositionLocalValues locals = (CompositionLocalValues) yv6.j0(node).X;
        locals.getClass();
        return ps3.compositionLocalValue(locals, local);
    }

    /**
     * Checks components for duplicate single providers and for dependency cycles. It returns
     * normally when every node could be drained and throws DependencyCycleException listing the stuck components
     * otherwise; components itself is not modified.
     */
    public static void topologicalSort(ArrayList components) {
        // Maps a pair of provided type and multiple flag to the nodes that provide it. Each
        // component gets exactly one ComponentNode, even when it provides several types.
        HashMap map = new HashMap<>(components.size());
        for (ComponentSpec component : (ArrayList<ComponentSpec>) components) {
            ComponentNode node = new ComponentNode(component);
            for (Qualified provided : (Set<Qualified>) component.b) {
                boolean multiple = component.e;
                // A type registered both as single and as multiple lands under two different keys,
                // so the duplicate check sees only providers of the same kind.
                DependencyKey key = new DependencyKey(provided, multiple);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set providers = (Set) map.get(key);
                // A second provider for a single binding calls ThrowHelpers.throwIllegalArgument and returns before any edges
                // are built.
                if (!providers.isEmpty() && !multiple) {
                    ThrowHelpers.throwIllegalArgument(provided, ".", "Multiple components provide ");
                    return;
                }
                providers.add(node);
            }
        }
        for (Set nodes : (Collection<Set>) map.values()) {
            for (ComponentNode node : (Set<ComponentNode>) nodes) {
                for (ComponentDependency dependency : (Set<ComponentDependency>) node.a.c) {
                    // Only dependencies whose c is 0 add edges. A dependency with b == 2 is
                    // matched against the multiple-provider key.
                    if (dependency.c == 0) {
                        Set providers = (Set) map.get(new DependencyKey(dependency.a, dependency.b == 2));
                        // A dependency with no registered provider is skipped here rather than
                        // reported.
                        if (providers == null) {
                            continue;
                        }
                        for (ComponentNode provider : (Set<ComponentNode>) providers) {
                            // node.b collects what node depends on, and provider.c collects who
                            // depends on provider, so an empty c means nothing still depends on
                            // that node.
                            node.b.add(provider);
                            provider.c.add(node);
                        }
                    }
                }
            }
        }
        // The HashSet removes repeats of a node that sits under several keys.
        HashSet allNodes = new HashSet<>();
        for (Set nodes : (Collection<Set>) map.values()) {
            allNodes.addAll(nodes);
        }
        HashSet roots = new HashSet<>();
        // Nodes that nothing depends on start the drain.
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        int processed = 0;
        // Each drained node is removed from the c sets of its providers, and a provider whose c
        // empties joins roots. Example: A depends on B and B depends on A gives no roots, so
        // processed stays 0 and both are reported.
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentNode dependent : (Set<ComponentNode>) node.b) {
                dependent.c.remove(node);
                if (dependent.c.isEmpty()) {
                    roots.add(dependent);
                }
            }
        }
        // Draining as many nodes as there are components means no cycle was found.
        if (processed == components.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            // Reported nodes still have both a dependent and a dependency left. A provider that is
            // only depended on from inside a cycle, with an empty b, is therefore not listed.
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cycle.add(node.a);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), (byte) 1);
    }

    /**
     * Climbs D() to the top. If that node is a NodeCoordinator, follows its T chain to the last link and
     * returns that link instead.
     */
    public static final LayoutCoordinates getRootNode(LayoutCoordinates coordinates) {
        LayoutCoordinates root = coordinates;
        LayoutCoordinates parent = coordinates.D();
        while (parent != null) {
            root = parent;
            parent = parent.D();
        }
        NodeCoordinator coordinator = root instanceof NodeCoordinator ? (NodeCoordinator) root : null;
        if (coordinator == null) {
            return root;
        }
        // The T chain is followed to its last link, and that link replaces the topmost coordinator
        // as the result.
        NodeCoordinator next = coordinator.T;
        while (next != null) {
            coordinator = next;
            next = next.T;
        }
        return coordinator;
    }

    /**
     * Builds the icon from the name, the number 12 and the path text on the first call and stores
     * it in cachedCloseIcon; later calls return that same object.
     */
    public static final ImageVector getCloseIcon() {
        AppIconSet iconDefaults = AppIconSet.a;
        ImageVector icon = cachedCloseIcon;
        if (icon == null) {
            icon = PathIconBuilder.b("Close", 12, "M6 6 L18 18 M6 18 L18 6");
            cachedCloseIcon = icon;
        }
        return icon;
    }

    public static final ArrayList filterBindings(n03 type) {
        type.getClass();
        Iterable iterable = (Iterable) type.K();
        ArrayList arrayList = new ArrayList<>();
        // Keeps only the KFunctionMarker elements of type.K(), in their original order.
        for (Object obj : iterable) {
            if (obj instanceof KFunctionMarker) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static String securityCategoryName(int category) {
        if (category == 5) {
            return "qTESLA-p-I";
        }
        if (category == 6) {
            return "qTESLA-p-III";
        }
        // Categories other than 5 and 6 go to SpacedByAlignment.throwIllegalArgumentException with the message, and null is returned if that
        // call returns.
        SpacedByAlignment.throwIllegalArgumentException("unknown security category: " + category);
        return null;
    }

    public static boolean isExcludedSymbol(CallableDescriptor symbol) {
        if (BuiltinSpecialProperties.d.contains(symbol.getName())) {
            // The name must be in BuiltinSpecialProperties.d. The symbol is excluded directly when ie1.c(symbol) is in
            // BuiltinSpecialProperties.c and N() is empty. Otherwise, when c63.A holds, it is excluded if any symbol
            // from q() is excluded by the same rule; an empty q() means not excluded.
            if (!ListHelpers.i0((Iterable) BuiltinSpecialProperties.c, ie1.c(symbol)) || !symbol.N().isEmpty()) {
                if (!c63.A(symbol)) {
                    return false;
                }
                Collection overridden = symbol.q();
                overridden.getClass();
                if (overridden.isEmpty()) {
                    return false;
                }
                // Recursion ends at symbols whose name is not in BuiltinSpecialProperties.d or
                // whose q() is empty.
                for (Object item : (Iterable) overridden) {
                    CallableDescriptor candidate = (CallableDescriptor) item;
                    candidate.getClass();
                    if (isExcludedSymbol(candidate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Bitmap.Config.HARDWARE exists only from API level 26, so lower levels return false without
     * touching that constant.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return config == Bitmap.Config.HARDWARE;
    }

    // a line of at least three '*', '-' or '_' marks, after up to three leading spaces
    public static boolean isHorizontalRule(CharSequence charSequence, int index) {
        charSequence.getClass();
        int length = charSequence.length();
        Character marker = null;
        int leadingSpaces = 0;
        // markerCount starts at 1 to count the first marker character, which is stored in marker
        // instead of being counted in the loop. An empty or all-space tail leaves marker null and
        // returns false, since 1 < 3.
        int markerCount = 1;
        for (; index < length; index++) {
            char current = charSequence.charAt(index);
            if (marker == null) {
                if (current != '*' && current != '-' && current != '_') {
                    // A fourth leading space, or any other character before the marker, rejects
                    // the line.
                    if (leadingSpaces >= 3 || current != ' ') {
                        return false;
                    }
                    leadingSpaces++;
                } else {
                    marker = current;
                }
            } else if (current == marker.charValue()) {
                markerCount++;
            } else if (current != ' ' && current != '\t') {
                return false;
            }
        }
        return markerCount >= 3;
    }

    /**
     * Equal types return true at once. Otherwise vx4.V runs from a one-element list holding type,
     * with a BuilderFromMessage step and a KindPredicateLambda holding other, and its result
     * decides.
     */
    public static final boolean isSameOrSubtypeOf(n03 type, n03 other) {
        other.getClass();
        if (!type.equals(other)) {
            List start = CollectionsKt.listOf(type);
            TraversalOrder kind = TraversalOrder.E;
            if (!vx4.V(start, new BuilderFromMessage((byte) 27), new KindPredicateLambda(other, (byte) 17))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bundles the three values and the flag into one le3 element and returns modifier.d applied to
     * it.
     */
    public static final ComposeModifier appendModifier(ComposeModifier modifier, i23 first, je3 second, oe4 third, boolean flag) {
        return modifier.d(new le3(first, second, third, flag));
    }
}
