package unnamed;

import android.os.Build;

import com.dorlaza.iachat.data.remote.dto.CatalogModelDto;
import com.dorlaza.iachat.data.remote.dto.DefaultConfigDto;
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel;

import java.io.Serializable;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class AppUtilKt {
    public static volatile lw0 primaryInstance;
    public static volatile lw0 secondaryInstance;
    public static final gm6 logLevel = gm6.QUIET;
    public static final or0 smallPool = new or0(697850105, false, new wr0((byte) 2));
    public static final or0 mediumPool = new or0(-1530043310, false, new wr0((byte) 3));
    public static final or0 largePool = new or0(-1890613073, false, new wr0((byte) 4));
    public static final kf emptyKey = new kf((byte) 5);
    public static final se2 emptyBlock = new se2((byte) 2);
    public static final Object lock = new Object();

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static byte[] cloneBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        return (byte[]) data.clone();
    }

    public static short[] copyShorts(short[] data) {
        if (data == null) {
            return null;
        }
        return (short[]) data.clone();
    }

    /** Collects the nodes of a group and, for groups that are not nodes, of all its child groups. */
    public static final void collectNodes(gr5 reader, ArrayList list, int group) {
        boolean isNode = reader.l(group);
        int[] groups = reader.b;
        if (isNode) {
            list.add(reader.n(group));
            return;
        }
        // groups holds 5 ints per group, and entry 3 is the group's span in groups. end is
        // therefore one past its last descendant, and adding a child's span skips that child's
        // whole subtree.
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, list, child);
        }
    }

    public static final List toCompactList(ArrayList list) {
        int size = list.size();
        // An empty list becomes the shared empty list, and a single element goes through yj6.F. Only
        // lists of two or more are trimmed and returned as the same instance, so later changes to
        // the argument show in the result.
        if (size != 0) {
            if (size != 1) {
                list.trimToSize();
                return list;
            }
            return yj6.F(ho0.n0(list));
        }
        return CollectionsKt.emptyList();
    }

    /** Returns the width in the high and the height in the low 32 bits. */
    public static final long resolveTargetSize(int width, int height, zp5 size, rc5 scale, zp5 maxSize) {
        // When size is zp5.c, the width and height passed in are kept. Otherwise both come from
        // size, which can yield the Integer.MIN_VALUE and MAX_VALUE markers of dimensionToPixels.
        if (!cs2.e(size, zp5.c)) {
            width = dimensionToPixels(size.a, scale);
            height = dimensionToPixels(size.b, scale);
        }
        ug1 maxWidth = maxSize.a;
        ug1 maxHeight = maxSize.b;
        // The two marker values are never clamped. Only real pixel sizes above an sg1 limit are
        // cut down: 4000 with a limit of 1080 becomes 1080.
        if (maxWidth instanceof sg1 && width != Integer.MIN_VALUE && width != Integer.MAX_VALUE) {
            int limit = ((sg1) maxWidth).a;
            if (width > limit) {
                width = limit;
            }
        }
        if (maxHeight instanceof sg1 && height != Integer.MIN_VALUE && height != Integer.MAX_VALUE) {
            int limit = ((sg1) maxHeight).a;
            if (height > limit) {
                height = limit;
            }
        }
        // height is masked so a negative value cannot sign-extend over the width half. Width 1080
        // and height 720 pack as 0x00000438000002D0.
        return height & 0xffffffffL | (long) width << 32;
    }

    public static final Type computeJavaType(n23 type, boolean forceWrapper) {
        d13 classifier = type.H();
        if (classifier instanceof p23) {
            p23 parameter = (p23) classifier;
            // A type parameter is mapped only when its declaration resolves. It must then match
            // exactly one TypeVariable of that declaration by name; none or two go to the error
            // calls.
            GenericDeclaration declaration = (GenericDeclaration) parameter.n.getValue();
            if (declaration != null) {
                TypeVariable[] typeParameters = declaration.getTypeParameters();
                int length = typeParameters.length;
                TypeVariable match = null;
                boolean found = false;
                for (int index = 0; index < length; index++) {
                    TypeVariable candidate = typeParameters[index];
                    if (cs2.e(candidate.getName(), parameter.b())) {
                        if (found) {
                            ct1.t("Array contains more than one matching element.");
                            return null;
                        }
                        found = true;
                        match = candidate;
                    }
                }
                if (found) {
                    return match;
                }
                vv3.w("Array contains no element matching the predicate.");
                return null;
            }
            v66.e(type, "javaType is not supported for this type: ");
            return null;
        }
        if (classifier instanceof n03) {
            n03 kClass = (n03) classifier;
            Type result;
            Class jClass;
            // projectionToJavaType always passes true here, while the array element below is
            // computed with false.
            if (forceWrapper) {
                jClass = e11.w(kClass);
                result = jClass;
            } else {
                jClass = e11.v(kClass);
                result = jClass;
            }
            List arguments = type.getArguments();
            // With arguments, a non-array class becomes a kh4 from createParameterizedType. Arrays
            // of primitives, and arrays whose argument maps to -1 or 1, keep result as the plain
            // class.
            if (!arguments.isEmpty()) {
                if (!jClass.isArray()) {
                    return createParameterizedType(arguments, jClass);
                }
                if (!jClass.getComponentType().isPrimitive()) {
                    t23 projection = (t23) ho0.L0(arguments);
                    if (projection == null) {
                        v66.j(type, "kotlin.Array must have exactly one type argument: ");
                        return null;
                    }
                    x23 variance = projection.a;
                    n23 elementType = projection.b;
                    int mapped;
                    if (variance == null) {
                        mapped = -1;
                    } else {
                        mapped = dg6.$SwitchMap$unnamed$x23[variance.ordinal()];
                    }
                    // Only mapped values 2 and 3 compute the element type. Any value other than
                    // -1, 1, 2 or 3 goes to a21.c().
                    if (mapped != -1 && mapped != 1) {
                        if (mapped != 2 && mapped != 3) {
                            a21.c();
                            return null;
                        }
                        Type elementJavaType = computeJavaType(elementType, false);
                        // An element that maps to a plain Class leaves result as jClass. Any other
                        // element Type is wrapped in z92.
                        if (!(elementJavaType instanceof Class)) {
                            result = new z92(elementJavaType);
                        }
                    }
                }
            }
            return result;
        }
        v66.e(type, "Unsupported type classifier: ");
        return null;
    }

    public static final double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            rc5 scale, zp5 maxSize) {
        // Source sizes must be non-zero; a zero divisor gives infinite or NaN ratios.
        double width = srcWidth;
        double widthPercent = dstWidth / width;
        double height = srcHeight;
        double heightPercent = dstHeight / height;
        int ordinal = scale.ordinal();
        double multiplier;
        // Ordinal 0 takes the larger ratio and ordinal 1 the smaller. A 2000x1000 source for a
        // 500x500 target gives 0.5 or 0.25.
        if (ordinal != 0) {
            if (ordinal != 1) {
                a21.c();
                return 0.0;
            }
            multiplier = Math.min(widthPercent, heightPercent);
        } else {
            multiplier = Math.max(widthPercent, heightPercent);
        }
        // Each sg1 limit caps the multiplier at limit / source size, so that side never grows past
        // the limit. A width limit of 400 on a 2000 px source caps the multiplier at 0.2.
        ug1 maxWidth = maxSize.a;
        if (maxWidth instanceof sg1) {
            double limit = ((sg1) maxWidth).a / width;
            if (multiplier > limit) {
                multiplier = limit;
            }
        }
        ug1 maxHeight = maxSize.b;
        if (maxHeight instanceof sg1) {
            double limit = ((sg1) maxHeight).a / height;
            if (multiplier > limit) {
                return limit;
            }
        }
        return multiplier;
    }

    public static byte[] concatBytes(byte[] bArr, byte[] bArr2) {
        // A null operand counts as empty. The result is always a new array, or null when both are
        // null, never one of the inputs.
        if (bArr == null) {
            return cloneBytes(bArr2);
        }
        if (bArr2 == null) {
            return cloneBytes(bArr);
        }
        byte[] concatBytes = new byte[bArr.length + bArr2.length];
        System.arraycopy(bArr, 0, concatBytes, 0, bArr.length);
        System.arraycopy(bArr2, 0, concatBytes, bArr.length, bArr2.length);
        return concatBytes;
    }

    /**
     * Null arguments are skipped; with all three null the result is null.
     */
    public static byte[] concatBytes3(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr == null) {
            return concatBytes(bArr2, bArr3);
        }
        if (bArr2 == null) {
            return concatBytes(bArr, bArr3);
        }
        if (bArr3 == null) {
            return concatBytes(bArr, bArr2);
        }
        byte[] concatBytes = new byte[bArr.length + bArr2.length + bArr3.length];
        System.arraycopy(bArr, 0, concatBytes, 0, bArr.length);
        System.arraycopy(bArr2, 0, concatBytes, bArr.length, bArr2.length);
        System.arraycopy(bArr3, 0, concatBytes, bArr.length + bArr2.length, bArr3.length);
        return concatBytes;
    }

    public static byte[] copyRange(byte[] from, int start, int to) {
        // The result always has to - start bytes, padded with zeros past the end of from. Example:
        // from of length 4 with start 2 and to 6 copies 2 bytes and pads 2. A start beyond
        // from.length makes the copy length negative, and System.arraycopy throws.
        int newLength = to - start;
        if (newLength < 0) {
            StringBuffer buffer = new StringBuffer().append(start).append(" > ").append(to);
            throw new IllegalArgumentException(buffer.toString());
        }
        byte[] tmp = new byte[newLength];
        System.arraycopy(from, start, tmp, 0, Math.min(from.length - start, newLength));
        return tmp;
    }

    public static final af6 withVariance(af6 projection, se6 parameter) {
        // Invariant projections, and any projection with a null parameter, are returned unchanged.
        if (parameter != null && projection.a() != bl6.INVARIANT) {
            // When the parameter's variance equals the projection's, only the type is kept in rv5,
            // built lazily through jl3.e when projection.c() is true. A differing variance
            // captures the projection in rb0.
            if (parameter.F() == projection.a()) {
                if (projection.c()) {
                    bl3 storageManager = jl3.e;
                    w3 computation = new w3(projection, (byte) 5);
                    sf3 lazyType = new sf3(storageManager, computation);
                    return new rv5(lazyType);
                }
                u73 type = projection.b();
                return new rv5(type);
            }
            ub0 constructor = new ub0(projection);
            sd6 attributes = sd6.z;
            rb0 captured = new rb0(projection, constructor, false, attributes);
            return new rv5(captured);
        }
        return projection;
    }

    public static final kh4 createParameterizedType(List arguments, Class jClass) {
        // Top-level and static nested classes use every argument themselves. The owner passed to
        // kh4 is the declaring class, or null for a top-level class.
        Class ownerClass = jClass.getDeclaringClass();
        if (ownerClass == null) {
            ArrayList typeArguments = new ArrayList<>(io0.b0(arguments, 10));
            Iterator iterator = arguments.iterator();
            while (iterator.hasNext()) {
                typeArguments.add(projectionToJavaType((t23) iterator.next()));
            }
            return new kh4(jClass, null, typeArguments);
        }
        if (Modifier.isStatic(jClass.getModifiers())) {
            ArrayList typeArguments = new ArrayList<>(io0.b0(arguments, 10));
            Iterator iterator = arguments.iterator();
            while (iterator.hasNext()) {
                typeArguments.add(projectionToJavaType((t23) iterator.next()));
            }
            return new kh4(jClass, ownerClass, typeArguments);
        }
        // An inner class's argument list holds its own arguments first and the outer class's
        // after. Example: Outer<A>.Inner<B> arrives as [B, A]. Inner has 1 type parameter, so
        // Inner gets [B] and the recursive call builds the owner from [A].
        int length = jClass.getTypeParameters().length;
        kh4 owner = createParameterizedType(arguments.subList(length, arguments.size()), ownerClass);
        Iterable ownArguments = arguments.subList(0, length);
        ArrayList typeArguments = new ArrayList<>(io0.b0(ownArguments, 10));
        for (t23 projection : (Iterable<t23>) ownArguments) {
            typeArguments.add(projectionToJavaType(projection));
        }
        return new kh4(jClass, owner, typeArguments);
    }

    public static final n23 eraseToUpperBound(n23 type, n23 rootType) {
        n23 base = (n23) ki5.a0(ki5.Y(type, de1.U));
        List arguments = base.getArguments();
        if (arguments.isEmpty()) {
            return base;
        }
        li2 context = li2.i0;
        yd6 constructor = context.D((h2) base);
        int count = context.U(constructor);
        ArrayList parameters = new ArrayList<>(count);
        int starIndex = 0;
        for (int index = 0; index < count; index++) {
            parameters.add((p23) context.c0(constructor, index));
        }
        // Every parameter needs exactly one argument. The message names rootType, so the outer
        // type being erased shows in the error.
        if (parameters.size() != arguments.size()) {
            String message = "Error inside type '" + rootType + "'. '" + base + "' params (" + parameters.size()
                    + ") vs args (" + arguments.size() + ") mismatch.";
            throw new IllegalStateException(message);
        }
        ArrayList projections = new ArrayList<>(io0.b0(parameters, 10));
        for (p23 parameter : (ArrayList<p23>) parameters) {
            // Each parameter is replaced by its first upper bound, erased recursively with the
            // same rootType for messages.
            n23 upperBound = (n23) ho0.p0(parameter.getUpperBounds());
            if (upperBound != null) {
                n23 erased = eraseToUpperBound(upperBound, rootType);
                t23 star = t23.c;
                projections.add(tw5.t(erased));
                continue;
            }
            az1.k("Error inside type '", rootType, "'. Parameter '", parameter,
                    "' has no upper bounds. There must always be at least the default 'Any?' upper bound");
            return null;
        }
        d13 classifier = base.H();
        if (classifier != null) {
            // The result joins a type carrying the erased arguments with one carrying a star
            // projection per parameter. base.w() is passed to both.
            h2 withArguments = a25.s(classifier, projections, base.w(), 4);
            int size = parameters.size();
            ArrayList starArguments = new ArrayList<>(size);
            for (; starIndex < size; starIndex++) {
                starArguments.add(t23.c);
            }
            return rt5.b(withArguments, a25.s(classifier, starArguments, base.w(), 4), true);
        }
        az1.k("Error inside type '", rootType, "'. The current type '", base, "' is not denotable");
        return null;
    }

    /** Binary search by location; returns the index, or -(insertion point + 1) when absent. */
    public static final int binarySearchStart(List list, int location) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint right even if the sum overflows int.
            int mid = low + high >>> 1;
            // The list must be sorted by the rs2 b field in ascending order.
            int cmp = cs2.n(((rs2) list.get(mid)).b, location);
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // For an empty list the result is -1.
        low++;
        return -low;
    }

    public static final String formatByteSize(long bytes) {
        // Zero and negative sizes both show as "0 B".
        if (bytes <= 0L) {
            return "0 B";
        }
        if (bytes < 1024L) {
            return bytes + " B";
        }
        double kilobytes = bytes / 1024.0;
        if (kilobytes < 1024.0) {
            // Values are cut, not rounded, to one decimal: 1536 bytes gives 1.5 KB, and 2047 gives
            // 1.9 KB.
            return (long) (kilobytes * 10.0) / 10.0 + " KB";
        }
        double megabytes = kilobytes / 1024.0;
        if (megabytes < 1024.0) {
            return (long) (megabytes * 10.0) / 10.0 + " MB";
        }
        // GB is the largest unit, so 2 TB shows as 2048.0 GB.
        return (long) (megabytes / 1024.0 * 10.0) / 10.0 + " GB";
    }

    public static final n03 capturedKClass(SerialDescriptor descriptor) {
        if (descriptor instanceof sx0) {
            return ((sx0) descriptor).b;
        }
        // ti5 descriptors are unwrapped through their a field until an sx0 is reached. Any other
        // descriptor gives null.
        if (descriptor instanceof ti5) {
            return capturedKClass(((ti5) descriptor).a);
        }
        return null;
    }

    public static final Type projectionToJavaType(t23 projection) {
        x23 variance = projection.a;
        if (variance == null) {
            return dp6.z;
        }
        n23 type = projection.b;
        // Ordinal 0 gives the type itself, 1 puts it in the second dp6 slot and 2 in the first. A
        // null variance returns the shared dp6.z.
        int ordinal = variance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new dp6(computeJavaType(type, true), null);
                }
                a21.c();
                return null;
            }
            return new dp6(null, computeJavaType(type, true));
        }
        return computeJavaType(type, true);
    }

    public static final Object readOrDefault(y24 preferences, op4 key, Serializable defaultValue) {
        Object value = preferences.c(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public static int hashBytes(byte[] data) {
        if (data == null) {
            return 0;
        }
        int index = data.length;
        // Seeded with length + 1, so an empty array hashes to 1 while null gives 0. Bytes are read
        // from the end and sign-extended: {1} gives 2 * 257 ^ 1 = 515.
        int hash = index + 1;
        while (--index >= 0) {
            hash = hash * 257 ^ data[index];
        }
        return hash;
    }

    public static int hashInts(int[] data) {
        if (data == null) {
            return 0;
        }
        int index = data.length;
        int hash = index + 1;
        while (--index >= 0) {
            hash = hash * 257 ^ data[index];
        }
        return hash;
    }

    public static int hashShorts(short[] data) {
        if (data == null) {
            return 0;
        }
        int index = data.length;
        int hash = index + 1;
        while (--index >= 0) {
            hash = hash * 257 ^ data[index] & 0xff;
        }
        return hash;
    }

    public static int hashShortArrays(short[][] shortArrays) {
        int result = 0;
        // Element hashes are folded with * 257 +. A null element adds 0, and a null outer array
        // throws NullPointerException.
        for (int j = 0; j != shortArrays.length; j++) {
            result = result * 257 + hashShorts(shortArrays[j]);
        }
        return result;
    }

    public static final void invalidateIfAttached(sl1 node) {
        if (((yy3) node).b.K) {
            yv6.h0(node, 1).i1();
        }
    }

    public static final jv5 launchCoroutine(uz0 scope, lz0 context, xz0 start, x62 block) {
        lz0 newContext = zp0.T(scope, context);
        jv5 job;
        // Only a LAZY start builds an if3, which gets block up front. Every other start mode uses
        // a plain jv5.
        if (start == xz0.LAZY) {
            job = new if3(newContext, block);
        } else {
            job = new jv5(newContext, true);
        }
        job.p0(start, job, block);
        return job;
    }

    public static jv5 launchCoroutineDefault(uz0 scope, lz0 context, xz0 start, x62 block, int defaults) {
        // Bit 0 of defaults replaces context with pp1.b, and bit 1 replaces start with DEFAULT.
        // Other bits are ignored.
        return launchCoroutine(scope, (defaults & 1) != 0 ? pp1.b : context, (defaults & 2) != 0 ? xz0.DEFAULT : start,
                block);
    }

    public static final void DownloadStatusContent(boolean installed, boolean updateAvailable, DownloadStatus statusKind,
            j62 onDownload, j62 onCancel, xs0 composer, int changed) {
        rr0 setModifier = ud2.E;
        os0 setCompositeKeyHash = ud2.H;
        rr0 setLocalMap = ud2.F;
        os0 setMeasurePolicy = ud2.G;
        h10 startAlignment = li2.L;
        w82 composerImpl = (w82) composer;
        composerImpl.X(965759177);
        int dirty;
        // Each parameter has a 3-bit field in changed and dirty: installed bits 1-3,
        // updateAvailable 4-6, statusKind 7-9, onDownload 10-12, onCancel 13-15. A field the
        // caller left 0 is filled here from the composer.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(installed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(updateAvailable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 9 of changed (0x200) chooses composerImpl.h over composerImpl.f for statusKind.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.f(statusKind) : composerImpl.h(statusKind)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onDownload) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onCancel) ? 16384 : 8192;
        }
        // The second argument is false only when every field reads 2 and bit 0 is clear: 9362 is
        // 0x2492 under mask 0x2493.
        if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean completed = statusKind instanceof DownloadCompleted;
            boolean idle = completed || statusKind instanceof DownloadIdle;
            wy3 baseModifier = wy3.b;
            mn verticalArrangement = qn.c;
            el2 nodeFactory = ja3.m0;
            // An installed model with an update shows the update prompt only when idle or
            // completed. While downloading, queued, failed or cancelled, the status branches below
            // apply instead.
            if (installed && updateAvailable && idle) {
                composerImpl.W(-1053970963);
                ep0 columnPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.T);
                sj4 localMap = composerImpl.l();
                zy3 materialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, columnPolicy);
                vo5.f(composerImpl, setLocalMap, localMap);
                ae4.w(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, materialized);
                cn1 localTheme = os3.a;
                w76 textStyle = ((ms3) composerImpl.j(localTheme)).b.n;
                c76.b("Hay una versi\u00f3n nueva de este modelo", null, ((ms3) composerImpl.j(localTheme)).a.a, 0L,
                        x42.B, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572870, 0, 131002);
                eu5.a(composerImpl, hq5.c(baseModifier, 6.0F));
                // dirty >> 3 & 0x380 moves onDownload's field (bits 10-12) into bits 7-9, the
                // field of the third argument. 0x36 fills the fields of the two literal arguments.
                h67.n("Actualizar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                composerImpl.p(true);
                composerImpl.p(false);
                // Every exit, early or not, stores an lx3 in restartScope.d before leaving. The
                // last constructor argument is 0, 1 or 2 depending on the branch.
                wz4 restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.d = new lx3(installed, updateAvailable, statusKind, onDownload, onCancel, changed,
                            (byte) 0);
                    return;
                }
                return;
            }
            composerImpl.W(-1053528903);
            composerImpl.p(false);
            // An installed model without an update shows the ready text whatever statusKind is.
            if (installed && !updateAvailable) {
                composerImpl.W(-1053480915);
                cn1 localTheme = os3.a;
                w76 textStyle = ((ms3) composerImpl.j(localTheme)).b.n;
                c76.b("Instalado \u00b7 listo para usar sin conexi\u00f3n", null, ((ms3) composerImpl.j(localTheme)).a.a,
                        0L, x42.B, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572870, 0, 131002);
                composerImpl.p(false);
                wz4 restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.d = new lx3(installed, updateAvailable, statusKind, onDownload, onCancel, changed,
                            (byte) 1);
                    return;
                }
                return;
            }
            composerImpl.W(-1053223367);
            composerImpl.p(false);
            if (statusKind instanceof DownloadInProgress) {
                composerImpl.W(-1053129344);
                DownloadInProgress progress = (DownloadInProgress) statusKind;
                long downloaded = progress.downloadedBytes;
                long total = progress.totalBytes;
                Float fraction;
                // With a total of 0 or less, the fraction is null and fs4.c is drawn instead of
                // fs4.b. Otherwise the fraction is clamped to 0..1: 512 MB of 2048 MB gives 0.25.
                if (total > 0L) {
                    fraction = v74.f((float) ((double) downloaded / total), 0.0F, 1.0F);
                } else {
                    fraction = null;
                }
                ep0 columnPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.T);
                sj4 localMap = composerImpl.l();
                zy3 materialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, columnPolicy);
                vo5.f(composerImpl, setLocalMap, localMap);
                ae4.w(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, materialized);
                if (fraction != null) {
                    composerImpl.W(2057164176);
                    boolean fractionChanged = composerImpl.f(fraction);
                    Object progressProvider = composerImpl.K();
                    // The mx3 holder is rebuilt only when fraction changes or nothing has been
                    // stored yet.
                    if (fractionChanged || progressProvider == vs0.a) {
                        progressProvider = new mx3(fraction, (byte) 0);
                        composerImpl.f0(progressProvider);
                    }
                    fs4.b((j62) progressProvider, hq5.b(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, null, composerImpl, 48);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(2057287556);
                    fs4.c(hq5.b(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composerImpl, 6);
                    composerImpl.p(false);
                }
                eu5.a(composerImpl, hq5.c(baseModifier, 4.0F));
                String suffix;
                // A paused download shows the pause note instead of the speed, and a speed of 0
                // adds nothing after the sizes. Example: "512.0 MB / 2.0 GB · 1.5 MB/s".
                if (progress.paused) {
                    suffix = " \u00b7 En pausa: sigue cuando vuelva la conexi\u00f3n";
                } else {
                    long speed = progress.bytesPerSecond;
                    suffix = speed > 0L ? ae4.q(" \u00b7 ", formatByteSize(speed), "/s") : "";
                }
                String progressText = ae4.r(formatByteSize(downloaded), " / ", formatByteSize(total), suffix);
                cn1 localTheme = os3.a;
                w76 textStyle = ((ms3) composerImpl.j(localTheme)).b.o;
                c76.b(progressText, null, ((ms3) composerImpl.j(localTheme)).a.s, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, textStyle, composerImpl, 0, 0, 131066);
                eu5.a(composerImpl, hq5.c(baseModifier, 8.0F));
                // dirty >> 12 & 0xe moves onCancel's field (bits 13-15) into the first argument's
                // field.
                yk0.c(onCancel, composerImpl, dirty >> 12 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else if (statusKind instanceof DownloadQueued) {
                composerImpl.W(-1051950569);
                i10 centerVertically = li2.J;
                b95 rowPolicy = a95.a(qn.a, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.T);
                sj4 localMap = composerImpl.l();
                zy3 materialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, rowPolicy);
                vo5.f(composerImpl, setLocalMap, localMap);
                ae4.w(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, materialized);
                c76.b("En cola\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ms3) composerImpl.j(os3.a)).b.n, composerImpl, 6, 0, 131070);
                eu5.a(composerImpl, hq5.l(baseModifier, 8.0F));
                yk0.c(onCancel, composerImpl, dirty >> 12 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else if (statusKind instanceof DownloadFailed) {
                composerImpl.W(-1051621876);
                ep0 columnPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.T);
                sj4 localMap = composerImpl.l();
                zy3 materialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, columnPolicy);
                vo5.f(composerImpl, setLocalMap, localMap);
                ae4.w(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, materialized);
                String message = ((DownloadFailed) statusKind).message;
                // A null message shows as "desconocido".
                String errorText = "Error: ".concat(message == null ? "desconocido" : message);
                cn1 localTheme = os3.a;
                w76 textStyle = ((ms3) composerImpl.j(localTheme)).b.l;
                c76.b(errorText, null, ((ms3) composerImpl.j(localTheme)).a.w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composerImpl, 0, 0, 131066);
                eu5.a(composerImpl, hq5.c(baseModifier, 6.0F));
                h67.n("Reintentar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                composerImpl.p(true);
                composerImpl.p(false);
            } else if (statusKind instanceof DownloadCancelled) {
                composerImpl.W(-1051162549);
                ep0 columnPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.T);
                sj4 localMap = composerImpl.l();
                zy3 materialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, columnPolicy);
                vo5.f(composerImpl, setLocalMap, localMap);
                ae4.w(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, materialized);
                c76.b("Cancelado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ms3) composerImpl.j(os3.a)).b.n, composerImpl, 6, 0, 131070);
                eu5.a(composerImpl, hq5.c(baseModifier, 6.0F));
                // dirty >> 9 & 0xe moves onDownload's field into the first argument's field.
                ah7.b(onDownload, null, false, null, null, null, null, null, a25.d, composerImpl,
                        dirty >> 9 & 0xe | 0x30000000, 510);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                // Only DownloadIdle or DownloadCompleted reach the download button. Any other
                // status type goes to a21.c().
                if (!(statusKind instanceof DownloadIdle) && !completed) {
                    composerImpl.W(381669712);
                    composerImpl.p(false);
                    a21.c();
                    return;
                }
                composerImpl.W(-1050849976);
                h67.n("Descargar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new lx3(installed, updateAvailable, statusKind, onDownload, onCancel, changed, (byte) 2);
        }
    }

    /** Measures one line of a flow row or column and places its children. */
    public static final ht3 measureLine(y85 policy, int mainAxisMin, int crossAxisMin, int mainAxisMax,
            int crossAxisMax, int spacing, it3 scope, List measurables, nl4[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffsets, int currentLineIndex) {
        // spacing is widened to long so that (weighted children - 1) * spacing further down cannot
        // overflow int.
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        int[] childSizes = new int[count];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;
        // First pass: only children without a positive weight are measured here, against what is
        // left of mainAxisMax. A placeable already in placeables is reused, not measured again.
        // Weighted children only add to totalWeight and weightChildrenCount in this pass.
        for (int index = startIndex; index < endIndex; index++) {
            ct3 child = (ct3) measurables.get(index);
            float weight = oe6.K(oe6.J(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                int remaining = mainAxisMax - fixedSpace;
                nl4 placeable = placeables[index];
                if (placeable == null) {
                    int maxMain;
                    // An unbounded main axis stays unbounded for the child; otherwise the child
                    // gets the space left, never less than 0.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxMain = Integer.MAX_VALUE;
                    } else {
                        maxMain = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.x(policy.c(0, maxMain, crossAxisMax, false));
                }
                int mainSize = policy.j(placeable);
                int crossSize = policy.h(placeable);
                childSizes[index - startIndex] = mainSize;
                int afterChild = remaining - mainSize;
                if (afterChild < 0) {
                    afterChild = 0;
                }
                // The gap after a child is cut to the room that remains, so a full line adds no
                // spacing. With 10 px left after the child and spacing 16, only 10 is added.
                lastSpacing = Math.min(spacing, afterChild);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        // With no weighted children, the gap after the last fixed child trails the line, so it is
        // taken back out.
        if (weightChildrenCount == 0) {
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Here gaps are counted only between weighted children: 3 weighted children with
            // spacing 8 need 16.
            long totalSpacing = (weightChildrenCount - 1) * spacingLong;
            // Weighted children share what is left of mainAxisMax, or of mainAxisMin when the max
            // is unbounded. A negative remainder counts as 0.
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace
                    - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            float weightUnitSpace = remainingToTarget / totalWeight;
            // Subtracting every child's rounded share leaves only the rounding error in
            // remainingToTarget. Children with weight 0 round to 0 and subtract nothing.
            for (int index = startIndex; index < endIndex; index++) {
                remainingToTarget -= (long) Math.round(oe6.K(oe6.J((ct3) measurables.get(index))) * weightUnitSpace);
            }
            int weightedChildrenSpace = 0;
            for (int index = startIndex; index < endIndex; index++) {
                // Every child still without a placeable must be a weighted one, because the first
                // pass filled in all the others.
                if (placeables[index] == null) {
                    ct3 child = (ct3) measurables.get(index);
                    z85 data = oe6.J(child);
                    float weight = oe6.K(data);
                    if (!(weight > 0.0F)) {
                        xn2.b("All weights <= 0 should have placeables");
                    }
                    // The rounding error is handed out one pixel per child, in order, until it is
                    // used up. Example: 100 px over three weights of 1 gives 33.33 per unit, and
                    // the rounded shares of 33 leave 1. The first weighted child gets 34 and the
                    // others 33. A negative error takes one pixel away per child instead.
                    int remainderUnit = Long.signum(remainingToTarget);
                    int weightedSize = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingToTarget -= (long) remainderUnit;
                    int childMain = Math.max(0, weightedSize);
                    // When data is null or data.b is true, the child's minimum equals childMain,
                    // so its size is fixed. Otherwise its minimum is 0. An unbounded childMain is
                    // never used as a minimum.
                    nl4 placeable = child.x(policy.c(
                            (data != null ? data.b : true) && childMain != Integer.MAX_VALUE ? childMain : 0, childMain,
                            crossAxisMax, true));
                    int mainSize = policy.j(placeable);
                    int crossSize = policy.h(placeable);
                    childSizes[index - startIndex] = mainSize;
                    weightedChildrenSpace += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The weighted block is kept between 0 and the space left after the fixed children.
            weightedSpace = (int) (weightedChildrenSpace + totalSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int mainTotal = weightedSpace + fixedSpace;
        // The line is never smaller than mainAxisMin or crossAxisMin, and never negative.
        int mainAxisLayoutSize = Math.max(mainTotal < 0 ? 0 : mainTotal, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[count];
        // mainAxisPositions has one entry per child of this line. Every childSizes entry is set by
        // this point.
        policy.b(mainAxisLayoutSize, childSizes, mainAxisPositions, scope);
        return policy.f(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize,
                crossAxisOffsets, currentLineIndex, startIndex, endIndex);
    }

    public static final void ModelCard(CatalogModelItem item, j62 onDownload, j62 onCancel, xs0 composer, int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(952641588);
        int dirty;
        // Fields: item bits 1-3, onDownload 4-6, onCancel 7-9. Bit 3 of changed chooses
        // composerImpl.h over composerImpl.f for item.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(item) : composerImpl.h(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onDownload) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onCancel) ? 256 : 128;
        }
        if (composerImpl.N(dirty & 1, (dirty & 0x93) != 146)) {
            CatalogModelDto model = item.model;
            DefaultConfigDto defaultConfig = model.getDefaultConfig();
            cn1 localTheme = os3.a;
            to0 colorScheme = ((ms3) composerImpl.j(localTheme)).a;
            // The checks run in the order gemma, qwen, deepseek, and the first that holds picks
            // the accent. A name matching none gets Teal.
            AccentColor accent = zx5.A(model.getName(), "gemma", true) ? AccentColor.Blue
                    : zx5.A(model.getName(), "qwen", true) ? AccentColor.Purple
                    : zx5.A(model.getName(), "deepseek", true) ? AccentColor.Indigo : AccentColor.Teal;
            wy3 baseModifier = wy3.b;
            zy3 cardModifier = y41.M(ps3.p(a25.j(vx4.j(hq5.b(baseModifier, 1.0F), s85.a(22.0F)), colorScheme.p,
                    emptyBlock), 1.0F, yk0.f(composerImpl), s85.a(22.0F)), 16.0F);
            h10 startAlignment = li2.L;
            mn verticalArrangement = qn.c;
            ep0 cardPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
            int cardKeyHash = Long.hashCode(composerImpl.T);
            sj4 cardLocalMap = composerImpl.l();
            zy3 cardMaterialized = cs2.D(composerImpl, cardModifier);
            composerImpl.Z();
            boolean inserting = composerImpl.S;
            el2 nodeFactory = ja3.m0;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            os0 setMeasurePolicy = ud2.G;
            vo5.f(composerImpl, setMeasurePolicy, cardPolicy);
            rr0 setLocalMap = ud2.F;
            vo5.f(composerImpl, setLocalMap, cardLocalMap);
            Integer boxedKeyHash = cardKeyHash;
            os0 setCompositeKeyHash = ud2.H;
            vo5.f(composerImpl, setCompositeKeyHash, boxedKeyHash);
            vo5.d(composerImpl);
            rr0 setModifier = ud2.E;
            vo5.f(composerImpl, setModifier, cardMaterialized);
            i10 centerVertically = li2.J;
            b95 headerPolicy = a95.a(new on(12.0F, new ct1((byte) 6)), centerVertically, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            sj4 headerLocalMap = composerImpl.l();
            zy3 headerMaterialized = cs2.D(composerImpl, baseModifier);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, setMeasurePolicy, headerPolicy);
            vo5.f(composerImpl, setLocalMap, headerLocalMap);
            ae4.w(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            vo5.f(composerImpl, setModifier, headerMaterialized);
            s74 rowScope = s74.a;
            TintedIcon(tw5.p(), accent, null, 44.0F, 24.0F, composerImpl, 27648, 4);
            ya3 weight = new ya3(1.0F, true);
            ep0 titlePolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
            int titleKeyHash = Long.hashCode(composerImpl.T);
            sj4 titleLocalMap = composerImpl.l();
            zy3 titleMaterialized = cs2.D(composerImpl, weight);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, setMeasurePolicy, titlePolicy);
            vo5.f(composerImpl, setLocalMap, titleLocalMap);
            ae4.w(titleKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            vo5.f(composerImpl, setModifier, titleMaterialized);
            String name = model.getName();
            w76 titleStyle = ((ms3) composerImpl.j(localTheme)).b.h;
            c76.b(name, null, 0L, 0L, x42.B, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0,
                    131006);
            if (!zx5.L(model.getModelId())) {
                composerImpl.W(746793752);
                String modelId = model.getModelId();
                w76 captionStyle = ((ms3) composerImpl.j(localTheme)).b.o;
                c76.b(modelId, null, colorScheme.s, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composerImpl,
                        0, 24960, 110586);
                composerImpl.p(false);
            } else {
                composerImpl.W(747124894);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
            mi3 chips = yj6.u();
            // Chips keep a fixed order: size, RAM, accelerators, context, Texto, then Imagen and
            // Audio when supported. Numeric chips are left out when their value is 0 or less.
            // Texto is always added.
            if (model.getSizeInBytes() > 0L) {
                String sizeText = formatByteSize(model.getSizeInBytes());
                AccentColor chipColor = AccentColor.Blue;
                chips.add(new yg4(sizeText, chipColor));
            }
            if (model.getMinDeviceMemoryInGb() > 0) {
                String memoryText = lr1.i("RAM ", model.getMinDeviceMemoryInGb(), " GB");
                AccentColor chipColor = AccentColor.Orange;
                chips.add(new yg4(memoryText, chipColor));
            }
            // Accelerators are split on ',' and upper-cased with Locale.ROOT, so the text does not
            // depend on the device language. Entries for which zx5.L holds are dropped before
            // joining with '/'. For example, "gpu,cpu" becomes "GPU/CPU".
            Iterable accelerators = zx5.V(defaultConfig.getAccelerators(), new char[]{','});
            ArrayList normalized = new ArrayList<>(io0.b0(accelerators, 10));
            for (String accelerator : (Iterable<String>) accelerators) {
                String upper = zx5.h0(accelerator).toString().toUpperCase(Locale.ROOT);
                normalized.add(upper);
            }
            ArrayList nonBlank = new ArrayList<>();
            for (Object entry : normalized) {
                if (!zx5.L((String) entry)) {
                    nonBlank.add(entry);
                }
            }
            String acceleratorText = ho0.v0(nonBlank, "/", null, null, null, 62);
            if (!zx5.L(acceleratorText)) {
                AccentColor chipColor = AccentColor.Slate;
                chips.add(new yg4(acceleratorText, chipColor));
            }
            if (defaultConfig.getMaxTokens() > 0) {
                String contextText = ae4.m(defaultConfig.getMaxTokens(), "Contexto ");
                AccentColor chipColor = AccentColor.Teal;
                chips.add(new yg4(contextText, chipColor));
            }
            AccentColor textColor = AccentColor.Purple;
            chips.add(new yg4("Texto", textColor));
            if (model.getLlmSupportImage()) {
                AccentColor chipColor = AccentColor.Pink;
                chips.add(new yg4("Imagen", chipColor));
            }
            if (model.getLlmSupportAudio()) {
                AccentColor chipColor = AccentColor.Red;
                chips.add(new yg4("Audio", chipColor));
            }
            mi3 builtChips = yj6.m(chips);
            eu5.a(composerImpl, hq5.c(baseModifier, 12.0F));
            c13.d(null, new on(6.0F, new ct1((byte) 6)), new on(6.0F, new ct1((byte) 6)), null, 0, 0,
                    e11.O(820383567, new cb0(builtChips, (byte) 6), composerImpl), composerImpl, 1573296);
            String description = item.details.getDescription();
            if (description != null && !zx5.L(description)) {
                composerImpl.W(-666875380);
                eu5.a(composerImpl, hq5.c(baseModifier, 10.0F));
                w76 bodyStyle = ((ms3) composerImpl.j(os3.a)).b.l;
                c76.b(description, null, colorScheme.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composerImpl, 0, 0, 131066);
                composerImpl.p(false);
            } else {
                composerImpl.W(-666648584);
                composerImpl.p(false);
            }
            eu5.a(composerImpl, hq5.c(baseModifier, 14.0F));
            // dirty << 6 & 0xfc00 moves onDownload (bits 4-6) and onCancel (bits 7-9) into
            // DownloadStatusContent's fields at bits 10-12 and 13-15. The first three fields stay
            // 0, so they are filled from the composer there.
            DownloadStatusContent(item.installed, item.updateAvailable, item.downloadStatus, onDownload, onCancel,
                    composerImpl, dirty << 6 & 0xfc00);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new qc(item, onDownload, onCancel, changed, (byte) 16);
        }
    }

    public static final int mainAxisSize(vb3 layoutInfo, oe4 orientation) {
        // Vertical reads the low 32 bits of layoutInfo.r; any other orientation reads the high 32
        // bits, keeping their sign.
        return (int) (orientation == oe4.Vertical ? layoutInfo.r & 0xffffffffL : layoutInfo.r >> 32);
    }

    public static void writeIntLe(byte[] buf, int value, int index) {
        // Little-endian: 0x11223344 is stored as 44 33 22 11. All of index to index + 3 must be in
        // range.
        buf[index] = (byte) value;
        buf[index + 1] = (byte) (value >>> 8);
        buf[index + 2] = (byte) (value >>> 16);
        buf[index + 3] = (byte) (value >>> 24);
    }

    public static final void clearSlot(lr5 writer, int index, Object expected) {
        int slot = writer.g(index);
        Object[] slots = writer.c;
        // The slot is reset to vs0.a before the check, so it is cleared even when previous does
        // not match expected.
        Object previous = slots[slot];
        slots[slot] = vs0.a;
        if (expected == previous) {
            return;
        }
        bt0.a("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    public static final void TintedIcon(ll2 icon, AccentColor accent, zy3 modifier, float size, float iconSize,
            xs0 composer, int changed, int defaults) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(323300975);
        int dirty = (composerImpl.f(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(accent.ordinal()) ? 32 : 16;
        }
        int dirtyAll = dirty | 0x180;
        // Bit 4 of defaults (0x10) means iconSize was not passed. Its field is then marked as
        // given, and 22 is used.
        int iconSizeDefault = defaults & 0x10;
        if (iconSizeDefault != 0) {
            dirtyAll = dirty | 0x6180;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composerImpl.c(iconSize) ? 16384 : 8192;
        }
        zy3 usedModifier;
        if (composerImpl.N(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (iconSizeDefault != 0) {
                iconSize = 22.0F;
            }
            wy3 baseModifier = wy3.b;
            zy3 sized = hq5.h(baseModifier, size);
            // accentChanged moves accent's field (bits 4-6) to the first field for the color
            // lookups.
            int accentChanged = dirtyAll >> 3 & 0xe;
            // The corner radius is 30% of size: 13.2 for the size of 44 passed by ModelCard.
            zy3 background = a25.j(sized, accent.container_WaAFU9c(composerImpl, accentChanged), s85.a(0.3F * size));
            gt3 boxPolicy = p30.c(li2.D, false);
            int keyHash = Long.hashCode(composerImpl.T);
            sj4 localMap = composerImpl.l();
            zy3 materialized = cs2.D(composerImpl, background);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(ja3.m0);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, ud2.G, boxPolicy);
            vo5.f(composerImpl, ud2.F, localMap);
            Integer boxedKeyHash = keyHash;
            vo5.f(composerImpl, ud2.H, boxedKeyHash);
            vo5.d(composerImpl);
            vo5.f(composerImpl, ud2.E, materialized);
            s74 boxScope = s74.a;
            ll2 scopedIcon = s74.a(icon, false);
            long tint = accent.tint_WaAFU9c(composerImpl, accentChanged);
            hk2.a(scopedIcon, hq5.h(baseModifier, iconSize), tint, composerImpl, 48);
            composerImpl.p(true);
            usedModifier = baseModifier;
        } else {
            composerImpl.Q();
            usedModifier = modifier;
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ik2(icon, accent, usedModifier, size, iconSize, changed, defaults);
        }
    }

    public static final void removeRange(List list, int start, int end) {
        int index = binarySearchStart(list, start);
        // The negative result is turned back into the insertion point. Removal starts at an entry
        // whose b equals start, or else at the first one greater.
        if (index < 0) {
            index++;
            index = -index;
        }
        // Entries are removed while their b is below end, so start is inclusive and end exclusive.
        // The list must be sorted by b.
        while (index < list.size() && ((rs2) list.get(index)).b < end) {
            rs2 removed = (rs2) list.remove(index);
        }
    }

    public static final void MarkdownListBlock(String content, g0 node, w76 style, int depth, m62 markerModifier,
            m62 contentModifier, xs0 composer, int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(-616095724);
        // 0x36000 sets the fields of markerModifier and contentModifier (bits 13-18) without
        // asking the composer.
        int dirty = changed | (composerImpl.f(content) ? 4 : 2) | (composerImpl.f(node) ? 32 : 16)
                | (composerImpl.f(style) ? 256 : 128) | (composerImpl.d(depth) ? 2048 : 1024) | 0x36000;
        m62 usedMarkerModifier;
        m62 usedContentModifier;
        if (composerImpl.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.S();
            // The passed modifiers are kept only when bit 0 of changed is set and composerImpl.x()
            // is false. Otherwise the stored gq3 instances are used, created the first time the
            // slot holds vs0.a.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                usedMarkerModifier = markerModifier;
                usedContentModifier = contentModifier;
            } else {
                Object cachedMarker = composerImpl.K();
                we6 empty = vs0.a;
                if (cachedMarker == empty) {
                    cachedMarker = new gq3((byte) 8);
                    composerImpl.f0(cachedMarker);
                }
                usedMarkerModifier = (m62) cachedMarker;
                Object cachedContent = composerImpl.K();
                if (cachedContent == empty) {
                    cachedContent = new gq3((byte) 9);
                    composerImpl.f0(cachedContent);
                }
                usedContentModifier = (m62) cachedContent;
            }
            composerImpl.q();
            bs0 markerHandler = (bs0) composerImpl.j(cs0.a);
            MarkdownList(content, node, depth, usedMarkerModifier, usedContentModifier,
                    e11.O(2129160445, new hr3(markerHandler, content, depth, style, (byte) 1), composerImpl),
                    composerImpl, dirty >> 3 & 0x380 | (dirty & 0xe | 0x30000 | dirty & 0x70) | 0x6c00);
        } else {
            composerImpl.Q();
            usedMarkerModifier = markerModifier;
            usedContentModifier = contentModifier;
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ir3(content, node, style, depth, usedMarkerModifier, usedContentModifier, changed,
                    (byte) 1);
        }
    }

    /** Removes a key from the registry held in the shared state, relinking its neighbours. */
    public static void unregister(rz3 key) {
        hw5 state;
        tk4 current;
        tk4 updated;
        // The step repeats on a fresh read of c05.z until current == updated or state.j(current,
        // updated) returns true. This way every change is derived from one snapshot of the state.
        do {
            state = c05.z;
            current = (tk4) state.getValue();
            uj4 map = current.z;
            ji3 links = (ji3) map.get(key);
            // A key that is not in the map leaves the state as it is, which also ends the loop.
            if (links == null) {
                updated = current;
            } else {
                Object previous = links.a;
                Object next = links.b;
                sc6 root = map.b;
                sc6 newRoot = root.v(key != null ? key.hashCode() : 0, 0, key);
                // The count drops by one only when the root changes. A null root after removal
                // switches to uj4.z.
                if (root != newRoot) {
                    if (newRoot == null) {
                        map = uj4.z;
                    } else {
                        map = new uj4(newRoot, map.n - 1);
                    }
                }
                // ud2.N marks a missing neighbour. Each neighbour is relinked around the removed
                // key: the previous entry now points on to next, and the next entry back to
                // previous. Both lookups run on the map with the key already gone.
                ud2 none = ud2.N;
                if (previous != none) {
                    ji3 previousLinks = (ji3) map.get(previous);
                    map = map.g(previous, new ji3(previousLinks.a, next));
                }
                if (next != none) {
                    ji3 nextLinks = (ji3) map.get(next);
                    map = map.g(next, new ji3(previous, nextLinks.b));
                }
                // A key with no previous entry was first, so next takes its place. A key with no
                // next entry was last, so previous becomes last. Removing the only entry leaves
                // both as ud2.N.
                Object first = previous != none ? current.b : next;
                if (next != none) {
                    previous = current.n;
                }
                updated = new tk4(first, previous, map);
            }
        } while (current != updated && !state.j(current, updated));
    }

    public static final void MarkdownListItem(String content, g0 node, g0 listNode, int index, int startNumber,
            int depth, m81 components, r81 typography, q81 dimens, m62 markerModifier, m62 contentModifier,
            or0 marker, xs0 composer, int changed, int changed1) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(-1187627634);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(node) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(listNode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(index) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(startNumber) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.d(depth) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.f(components) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.f(typography) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.f(dimens) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composerImpl.h(markerModifier) ? 536870912 : 268435456)
                : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.h(contentModifier) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty1All = (changed1 & 0x30) == 0 ? dirty1 | (!composerImpl.h(marker) ? 16 : 32) : dirty1;
        if (composerImpl.N(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x13) != 18)) {
            // Only a second child of type j82.d is used as a checkbox; otherwise the marker is
            // drawn.
            g0 checkbox = (g0) ho0.q0(node.a(), 1);
            if (checkbox == null || !cs2.e(checkbox.a, j82.d)) {
                checkbox = null;
            }
            uq3 listType = listNode.a;
            // prefix is looked up only for list types vx4.e and vx4.d; other lists pass null to
            // the marker.
            g0 prefix = cs2.e(listType, vx4.e) ? h67.D(node, iw6.O)
                    : cs2.e(listType, vx4.d) ? h67.D(node, iw6.L) : null;
            Object cachedSemantics = composerImpl.K();
            if (cachedSemantics == vs0.a) {
                cachedSemantics = new gq3((byte) 10);
                composerImpl.f0(cachedSemantics);
            }
            m62 semantics = (m62) cachedSemantics;
            zy3 rowModifier = y41.Q(hq5.b(kh5.a(wy3.b, false, semantics), 1.0F), 0.0F, 4.0F, 0.0F, 4.0F, 5);
            b95 rowPolicy = a95.a(qn.a, li2.I, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            sj4 rowLocalMap = composerImpl.l();
            zy3 rowMaterialized = cs2.D(composerImpl, rowModifier);
            composerImpl.Z();
            boolean inserting = composerImpl.S;
            el2 nodeFactory = ja3.m0;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            os0 setMeasurePolicy = ud2.G;
            vo5.f(composerImpl, setMeasurePolicy, rowPolicy);
            rr0 setLocalMap = ud2.F;
            vo5.f(composerImpl, setLocalMap, rowLocalMap);
            Integer boxedKeyHash = rowKeyHash;
            os0 setCompositeKeyHash = ud2.H;
            vo5.f(composerImpl, setCompositeKeyHash, boxedKeyHash);
            vo5.d(composerImpl);
            rr0 setModifier = ud2.E;
            vo5.f(composerImpl, setModifier, rowMaterialized);
            d95 rowScope = d95.a;
            zy3 markerBoxModifier = (zy3) markerModifier.invoke(rowScope);
            gt3 boxPolicy = p30.c(li2.z, false);
            int markerKeyHash = Long.hashCode(composerImpl.T);
            sj4 markerLocalMap = composerImpl.l();
            zy3 markerMaterialized = cs2.D(composerImpl, markerBoxModifier);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, setMeasurePolicy, boxPolicy);
            vo5.f(composerImpl, setLocalMap, markerLocalMap);
            ae4.w(markerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            vo5.f(composerImpl, setModifier, markerMaterialized);
            if (checkbox != null) {
                composerImpl.W(-1636008968);
                yg4[] extras = new yg4[1];
                Integer nextDepth = depth + 1;
                // Nested content gets depth + 1 through the "markdown_list_depth" extra.
                extras[0] = new yg4("markdown_list_depth", nextDepth);
                lk4 extraMap = ct6.R(extras);
                sq3 componentModel = new sq3(content, checkbox, typography, extraMap);
                components.u.invoke(componentModel, composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.W(-1635656746);
                marker.E(index, startNumber, prefix, composerImpl, dirtyAll >> 9 & 0x7e | dirty1All << 6 & 0x1c00);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            zy3 contentColumnModifier = (zy3) contentModifier.invoke(rowScope);
            ep0 columnPolicy = cp0.a(qn.c, li2.L, composerImpl, 0);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            sj4 contentLocalMap = composerImpl.l();
            zy3 contentMaterialized = cs2.D(composerImpl, contentColumnModifier);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, setMeasurePolicy, columnPolicy);
            vo5.f(composerImpl, setLocalMap, contentLocalMap);
            ae4.w(contentKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            vo5.f(composerImpl, setModifier, contentMaterialized);
            composerImpl.W(1146309990);
            for (g0 child : (List<g0>) node.a()) {
                int shifted = dirtyAll >> 9;
                MarkdownListEntry(child, content, depth, components, typography, composerImpl,
                        shifted & 0xe000 | (dirtyAll << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00));
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new fr3(content, node, listNode, index, startNumber, depth, components, typography, dimens,
                    markerModifier, contentModifier, marker, changed, changed1);
        }
    }

    public static final String renderFqName(p52 fqName) {
        List segments = p52.f(fqName);
        StringBuilder builder = new StringBuilder();
        // Segments are joined with '.', and each is escaped on its own, so only segments that need
        // it get backticks.
        for (s44 segment : (List<s44>) segments) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeName(segment));
        }
        return builder.toString();
    }

    public static final void MarkdownList(String content, g0 node, int depth, m62 markerModifier, m62 contentModifier,
            or0 marker, xs0 composer, int changed) {
        uq3 listItemType = vx4.f;
        w82 composerImpl = (w82) composer;
        composerImpl.X(-782284046);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(node) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(depth) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(markerModifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(contentModifier) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composerImpl.h(marker) ? 131072 : 65536) : dirty;
        if (composerImpl.N(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            q81 dimens = (q81) composerImpl.j(cs0.f);
            m81 components = (m81) composerImpl.j(cs0.m);
            r81 typography = (r81) composerImpl.j(cs0.e);
            // Each nesting level indents by dimens.a, so depth 0 adds no start padding.
            float indent = dimens.a * depth;
            zy3 padded = y41.Q(wy3.b, indent, 4.0F, 0.0F, 4.0F, 4);
            ep0 columnPolicy = cp0.a(qn.c, li2.L, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            sj4 localMap = composerImpl.l();
            zy3 materialized = cs2.D(composerImpl, padded);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(ja3.m0);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, ud2.G, columnPolicy);
            vo5.f(composerImpl, ud2.F, localMap);
            Integer boxedKeyHash = keyHash;
            vo5.f(composerImpl, ud2.H, boxedKeyHash);
            vo5.d(composerImpl);
            vo5.f(composerImpl, ud2.E, materialized);
            // The start number comes from the leading digits of the first list item's text, so "3.
            // item" starts at 3. With no item, no text or no number read, numbering starts at 1.
            g0 firstItem = h67.D(node, listItemType);
            int firstNumber;
            if (firstItem != null) {
                String itemText = yv6.T(firstItem, content);
                if (itemText != null) {
                    int length = itemText.length();
                    for (int position = 0; position < length; position++) {
                        if (!Character.isDigit(itemText.charAt(position))) {
                            itemText = itemText.substring(0, position);
                            break;
                        }
                    }
                    Integer parsed = gy5.x(itemText);
                    if (parsed != null) {
                        firstNumber = parsed;
                    } else {
                        firstNumber = 1;
                    }
                } else {
                    firstNumber = 1;
                }
            } else {
                firstNumber = 1;
            }
            composerImpl.W(1054034894);
            Iterator iterator = node.a().iterator();
            int itemIndex = 0;
            while (iterator.hasNext()) {
                g0 child = (g0) iterator.next();
                // Children of other types are skipped and do not advance itemIndex, so the
                // numbering has no gaps.
                if (cs2.e(child.a, listItemType)) {
                    composerImpl.W(909500226);
                    MarkdownListItem(content, child, node, itemIndex, firstNumber, depth, components, typography, dimens,
                            markerModifier, contentModifier, marker, composerImpl,
                            dirtyAll << 18 & 0x70000000 | (dirtyAll & 0xe | dirtyAll << 3 & 0x380 | dirtyAll << 9 & 0x70000),
                            dirtyAll >> 12 & 0x7e);
                    itemIndex++;
                    composerImpl.p(false);
                } else {
                    composerImpl.W(910095085);
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new jr3(content, node, depth, markerModifier, contentModifier, marker, changed);
        }
    }

    /** Returns the name as is, or wrapped in backticks when it is a keyword or not a plain identifier. */
    public static String escapeName(s44 name) {
        String asString = name.b();
        // Names in z33.a are always quoted. Other names stay bare only when every char is a
        // letter, digit or '_' and the first code point can start a Java identifier. "count" stays
        // as is; "my-name" and "1st" get backticks; an empty name becomes two backticks.
        if (!z33.a.contains(asString)) {
            int i = 0;
            while (true) {
                if (i >= asString.length()) {
                    if (asString.length() == 0 || !Character.isJavaIdentifierStart(asString.codePointAt(0))) {
                        break;
                    }
                    return asString;
                }
                char c = asString.charAt(i);
                if (!Character.isLetterOrDigit(c) && c != '_') {
                    break;
                }
                i++;
            }
        }
        return "`".concat(asString).concat("`");
    }

    public static final void MarkdownListEntry(g0 node, String content, int depth, m81 components, r81 typography,
            xs0 composer, int changed) {
        Integer zero = 0;
        w82 composerImpl = (w82) composer;
        composerImpl.X(-878038875);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(depth) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(components) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(typography) ? 16384 : 8192;
        }
        if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            uq3 type = node.a;
            // Nested lists of type vx4.e or vx4.d go through components with depth + 1. All other
            // children go to vx4.c at the current depth.
            if (cs2.e(type, vx4.e)) {
                composerImpl.W(-1305047211);
                yg4[] extras = new yg4[1];
                Integer nextDepth = depth + 1;
                extras[0] = new yg4("markdown_list_depth", nextDepth);
                lk4 extraMap = ct6.R(extras);
                sq3 componentModel = new sq3(content, node, typography, extraMap);
                components.o.invoke(componentModel, composerImpl, zero);
                composerImpl.p(false);
            } else if (cs2.e(type, vx4.d)) {
                composerImpl.W(-1304693997);
                yg4[] extras = new yg4[1];
                Integer nextDepth = depth + 1;
                extras[0] = new yg4("markdown_list_depth", nextDepth);
                lk4 extraMap = ct6.R(extras);
                sq3 componentModel = new sq3(content, node, typography, extraMap);
                components.p.invoke(componentModel, composerImpl, zero);
                composerImpl.p(false);
            } else {
                composerImpl.W(-1304352439);
                vx4.c(node, components, content, false, composerImpl,
                        dirty & 0xe | 0xc00 | dirty >> 6 & 0x70 | dirty << 3 & 0x380, 0);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new gr3(node, content, depth, components, typography, changed);
        }
    }

    public static final zy3 lambdaModifier(x62 block) {
        return new n46(block);
    }

    public static final void MarkdownBlock(String content, g0 node, w76 style, int depth, m62 markerModifier,
            m62 contentModifier, xs0 composer, int changed) {
        // This works like MarkdownListBlock. It differs only in the gq3 tags (6 and 7 here) and in
        // reading the handler from cs0.b.
        w82 composerImpl = (w82) composer;
        composerImpl.X(-930130971);
        int dirty = changed | (composerImpl.f(content) ? 4 : 2) | (composerImpl.f(node) ? 32 : 16)
                | (composerImpl.f(style) ? 256 : 128) | (composerImpl.d(depth) ? 2048 : 1024) | 0x36000;
        m62 usedMarkerModifier;
        m62 usedContentModifier;
        if (composerImpl.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                usedMarkerModifier = markerModifier;
                usedContentModifier = contentModifier;
            } else {
                Object cachedMarker = composerImpl.K();
                we6 empty = vs0.a;
                if (cachedMarker == empty) {
                    cachedMarker = new gq3((byte) 6);
                    composerImpl.f0(cachedMarker);
                }
                usedMarkerModifier = (m62) cachedMarker;
                Object cachedContent = composerImpl.K();
                if (cachedContent == empty) {
                    cachedContent = new gq3((byte) 7);
                    composerImpl.f0(cachedContent);
                }
                usedContentModifier = (m62) cachedContent;
            }
            composerImpl.q();
            bs0 markerHandler = (bs0) composerImpl.j(cs0.b);
            MarkdownList(content, node, depth, usedMarkerModifier, usedContentModifier,
                    e11.O(-1726535652, new hr3(markerHandler, content, depth, style, (byte) 0), composerImpl),
                    composerImpl, dirty >> 3 & 0x380 | (dirty & 0xe | 0x30000 | dirty & 0x70) | 0x6c00);
        } else {
            composerImpl.Q();
            usedMarkerModifier = markerModifier;
            usedContentModifier = contentModifier;
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ir3(content, node, style, depth, usedMarkerModifier, usedContentModifier, changed,
                    (byte) 0);
        }
    }

    public static final d53 findExtension(Collection extensions, e53 type) {
        d53 found = null;
        // Exactly one extension may report the given type. A second match goes to az1.q at once,
        // and no match goes there after the loop.
        for (d53 extension : (Collection<d53>) extensions) {
            if (cs2.e(extension.getType(), type)) {
                if (found == null) {
                    found = extension;
                    continue;
                }
                az1.q(type, "Multiple extensions handle the same extension type: ");
                return null;
            }
        }
        if (found != null) {
            return found;
        }
        az1.q(type, "No extensions handle the extension type: ");
        return null;
    }

    public static final void ModelCatalogScreen(j62 onBack, ModelCatalogViewModel viewModel, xs0 composer,
            int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(916711696);
        // 0x10 fills viewModel's field (bits 4-6) without asking the composer. It is cleared again
        // with ~0x70 once a view model is chosen.
        int dirty = (composerImpl.h(onBack) ? 4 : 2) | changed | 0x10;
        ModelCatalogViewModel usedViewModel;
        if (composerImpl.N(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.S();
            int dirtyAll;
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                dirtyAll = dirty & ~0x70;
                usedViewModel = viewModel;
            } else {
                // Without a ViewModelStoreOwner this stops at ct1.v. The viewModel argument is
                // used only when bit 0 of changed is set and composerImpl.x() is false, or when
                // the body is skipped.
                tn6 owner = vk3.a(composerImpl);
                if (owner == null) {
                    ct1.v("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                n21 extras = qp2.o(owner);
                hd5 koinScope = u53.a(composerImpl);
                usedViewModel = (ModelCatalogViewModel) sg7.n0(l25.a.b(ModelCatalogViewModel.class),
                        owner.getViewModelStore(), extras, koinScope);
                dirtyAll = dirty & ~0x70;
            }
            composerImpl.q();
            rm5.a("catalog", "ModelCatalogScreen", composerImpl, 54);
            ew5 uiState = bt5.c(usedViewModel.catalogUiState, composerImpl);
            zy3 screenModifier = qb0.x(qb0.B(hq5.c));
            h10 startAlignment = li2.L;
            mn verticalArrangement = qn.c;
            ep0 screenPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
            int screenKeyHash = Long.hashCode(composerImpl.T);
            sj4 screenLocalMap = composerImpl.l();
            zy3 screenMaterialized = cs2.D(composerImpl, screenModifier);
            composerImpl.Z();
            boolean inserting = composerImpl.S;
            el2 nodeFactory = ja3.m0;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            os0 setMeasurePolicy = ud2.G;
            vo5.f(composerImpl, setMeasurePolicy, screenPolicy);
            rr0 setLocalMap = ud2.F;
            vo5.f(composerImpl, setLocalMap, screenLocalMap);
            Integer boxedKeyHash = screenKeyHash;
            os0 setCompositeKeyHash = ud2.H;
            vo5.f(composerImpl, setCompositeKeyHash, boxedKeyHash);
            vo5.d(composerImpl);
            rr0 setModifier = ud2.E;
            vo5.f(composerImpl, setModifier, screenMaterialized);
            // The subtitle shows only when totalCount is above 0, e.g. "12 modelos disponibles".
            ct6.j("Cat\u00e1logo de modelos", onBack,
                    ((CatalogUiState) uiState.getValue()).totalCount > 0
                            ? ((CatalogUiState) uiState.getValue()).totalCount + " modelos disponibles" : null,
                    false, null, composerImpl, dirtyAll << 3 & 0x70 | 6, 24);
            wy3 baseModifier = wy3.b;
            zy3 headerModifier = y41.N(yk0.e(baseModifier, 1100.0F), 16.0F, 10.0F);
            ep0 headerPolicy = cp0.a(verticalArrangement, startAlignment, composerImpl, 0);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            sj4 headerLocalMap = composerImpl.l();
            zy3 headerMaterialized = cs2.D(composerImpl, headerModifier);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, setMeasurePolicy, headerPolicy);
            vo5.f(composerImpl, setLocalMap, headerLocalMap);
            ae4.w(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            vo5.f(composerImpl, setModifier, headerMaterialized);
            String query = ((CatalogUiState) uiState.getValue()).query;
            boolean viewModelChanged = composerImpl.h(usedViewModel);
            Object onQueryChange = composerImpl.K();
            we6 empty = vs0.a;
            if (viewModelChanged || onQueryChange == empty) {
                onQueryChange = new z0(1, usedViewModel, ModelCatalogViewModel.class, "setQuery",
                        "setQuery(Ljava/lang/String;)V", 0, (byte) 14);
                composerImpl.f0(onQueryChange);
            }
            SearchField(query, (m62) (l13) onQueryChange, hq5.b(baseModifier, 1.0F), false, null, null, a25.a, null,
                    null, null, null, true, 0, 0, s85.a(14.0F), null, composerImpl, 12583296, 12582912, 6160248);
            if (((CatalogUiState) uiState.getValue()).loading) {
                composerImpl.W(1550017917);
                eu5.a(composerImpl, hq5.c(baseModifier, 6.0F));
                fs4.c(hq5.b(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composerImpl, 6);
                composerImpl.p(false);
            } else {
                composerImpl.W(1550149574);
                composerImpl.p(false);
            }
            if (((CatalogUiState) uiState.getValue()).error != null) {
                composerImpl.W(1550216906);
                eu5.a(composerImpl, hq5.c(baseModifier, 6.0F));
                ct6.a(null, null, yj6.n(((ms3) composerImpl.j(os3.a)).a.y, 0L, composerImpl, 14), null,
                        e11.O(-327680448, new n7(usedViewModel, uiState, (byte) 6), composerImpl), composerImpl, 196608,
                        27);
                composerImpl.p(false);
            } else {
                composerImpl.W(1550920358);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            // The empty message replaces the grid only when there are no models and loading has
            // finished. While loading, an empty list still shows the grid.
            if (((CatalogUiState) uiState.getValue()).models.isEmpty()
                    && !((CatalogUiState) uiState.getValue()).loading) {
                composerImpl.W(550174727);
                zy3 emptyModifier = y41.M(hq5.b(fp0.a(), 1.0F), 24.0F);
                gt3 boxPolicy = p30.c(li2.D, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                sj4 boxLocalMap = composerImpl.l();
                zy3 boxMaterialized = cs2.D(composerImpl, emptyModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, boxPolicy);
                vo5.f(composerImpl, setLocalMap, boxLocalMap);
                ae4.w(boxKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, boxMaterialized);
                ep0 centeredPolicy = cp0.a(verticalArrangement, li2.M, composerImpl, 48);
                int centeredKeyHash = Long.hashCode(composerImpl.T);
                sj4 centeredLocalMap = composerImpl.l();
                zy3 centeredMaterialized = cs2.D(composerImpl, baseModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                vo5.f(composerImpl, setMeasurePolicy, centeredPolicy);
                vo5.f(composerImpl, setLocalMap, centeredLocalMap);
                ae4.w(centeredKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                vo5.f(composerImpl, setModifier, centeredMaterialized);
                // When zx5.L(query) holds, the catalog message and a refresh button are shown.
                // Otherwise the query is quoted and no button is offered.
                String emptyText = zx5.L(((CatalogUiState) uiState.getValue()).query)
                        ? "No hay modelos en el cat\u00e1logo."
                        : ae4.q("No se encontraron modelos para \"", ((CatalogUiState) uiState.getValue()).query,
                                "\".");
                cn1 localTheme = os3.a;
                w76 textStyle = ((ms3) composerImpl.j(localTheme)).b.k;
                c76.b(emptyText, null, ((ms3) composerImpl.j(localTheme)).a.s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composerImpl, 0, 0, 131066);
                if (zx5.L(((CatalogUiState) uiState.getValue()).query)) {
                    composerImpl.W(700340899);
                    eu5.a(composerImpl, hq5.c(baseModifier, 12.0F));
                    boolean refreshChanged = composerImpl.h(usedViewModel);
                    Object onRefresh = composerImpl.K();
                    if (refreshChanged || onRefresh == empty) {
                        db refresh = new db(0, usedViewModel, ModelCatalogViewModel.class, "refresh", "refresh()V", 0,
                                (byte) 16);
                        composerImpl.f0(refresh);
                        onRefresh = refresh;
                    }
                    ah7.b((j62) (l13) onRefresh, null, false, null, null, null, null, null, a25.c, composerImpl,
                            805306368, 510);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(700496581);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.W(551091366);
                zb2 gridCells = new zb2();
                if (wj1.a(340.0F, 0.0F) <= 0) {
                    co2.a("Provided min size should be larger than zero.");
                }
                zy3 gridModifier = yk0.e(fp0.a(), 1100.0F);
                tg4 contentPadding = new tg4(16.0F, 8.0F, 16.0F, 8.0F);
                on verticalSpacing = new on(10.0F, new ct1((byte) 6));
                on horizontalSpacing = new on(10.0F, new ct1((byte) 6));
                // The grid content lambda is rebuilt when uiState or the view model changes.
                boolean gridChanged = composerImpl.f(uiState) | composerImpl.h(usedViewModel);
                Object gridContent = composerImpl.K();
                if (gridChanged || gridContent == empty) {
                    gridContent = new pb3(uiState, usedViewModel, (byte) 8);
                    composerImpl.f0(gridContent);
                }
                tw5.a(gridCells, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false,
                        null, (m62) gridContent, composerImpl, 1772544);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.Q();
            usedViewModel = viewModel;
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new sh0((byte) 23, changed, onBack, usedViewModel);
        }
    }

    /** Adjusts the color space id of a packed color to one the running Android version supports. */
    public static final long compatColor(long color) {
        // The low 6 bits hold the color space id. Ids up to 15 pass through unchanged.
        long colorSpaceBits = 0x3fL & color;
        int colorSpaceId = (int) colorSpaceBits;
        if (colorSpaceId <= 15) {
            return color;
        }
        if (colorSpaceId == yo0.u.c) {
            return yv6.p0(color);
        }
        // Ids yo0.v and yo0.w are kept only from SDK 34, and yo0.x only from SDK 36. Below those
        // levels, and always for yo0.u, the color goes through yv6.p0. Any other id above 15 that
        // is kept is written back one lower in the same 6 bits, so 20 becomes 19.
        if (colorSpaceId != yo0.v.c && colorSpaceId != yo0.w.c || Build.VERSION.SDK_INT >= 34) {
            if (colorSpaceId == yo0.x.c && Build.VERSION.SDK_INT < 36) {
                return yv6.p0(color);
            }
            return color & ~0x3fL | colorSpaceBits - 1L;
        }
        return yv6.p0(color);
    }

    public static int readIntLe(int index, byte[] buf) {
        // Each byte is masked with 255 so bytes above 0x7F cannot sign-extend into higher bits.
        // This reverses writeIntLe.
        return (buf[index] & 255) | ((buf[index + 1] & 255) << 8) | ((buf[index + 2] & 255) << 16) | ((buf[index + 3] & 255) << 24);
    }

    public static int dimensionToPixels(ug1 dimension, rc5 scale) {
        if (dimension instanceof sg1) {
            return ((sg1) dimension).a;
        }
        // A dimension that is not sg1 gives a marker instead of pixels: Integer.MIN_VALUE for
        // scale ordinal 0, Integer.MAX_VALUE for ordinal 1.
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            a21.c();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    public static final void SearchField(String value, m62 onValueChange, zy3 modifier, boolean enabled, w76 textStyle,
            x62 label, x62 leadingIcon, x62 trailingIcon, v66 visualTransformation, t33 keyboardOptions,
            r33 keyboardActions, boolean singleLine, int maxLines, int minLines, um5 shape, g56 colors, xs0 composer,
            int changed, int changed1, int defaults) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(1901501544);
        int dirty = changed | (composerImpl.f(value) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onValueChange) ? 32 : 16;
        }
        int dirtyAll = 0x16c00 | dirty;
        // defaults bits: 0x40 label, 0x80 leadingIcon, 0x1000 trailingIcon, 0x8000
        // keyboardOptions, 0x20000 singleLine, 0x40000 maxLines, 0x80000 minLines, 0x200000 shape.
        // A set bit means the default below is used.
        int labelDefault = defaults & 0x40;
        if (labelDefault != 0) {
            dirtyAll = 0x196c00 | dirty;
        } else if ((changed & 0x180000) == 0) {
            dirtyAll |= composerImpl.h(label) ? 1048576 : 524288;
        }
        int leadingDefault = defaults & 0x80;
        x62 usedLeadingIcon;
        if (leadingDefault != 0) {
            dirtyAll |= 0xc00000;
            usedLeadingIcon = leadingIcon;
        } else {
            usedLeadingIcon = leadingIcon;
            if ((changed & 0xc00000) == 0) {
                dirtyAll |= composerImpl.h(leadingIcon) ? 8388608 : 4194304;
            }
        }
        int dirtyFinal = dirtyAll | 0x36000000;
        int dirty1 = changed1 | 0x36;
        int trailingDefault = defaults & 0x1000;
        x62 usedTrailingIcon;
        if (trailingDefault != 0) {
            dirty1 = changed1 | 0x1b6;
            usedTrailingIcon = trailingIcon;
        } else if ((changed1 & 0x180) == 0) {
            usedTrailingIcon = trailingIcon;
            dirty1 |= composerImpl.h(trailingIcon) ? 256 : 128;
        } else {
            usedTrailingIcon = trailingIcon;
        }
        int dirty1Options = dirty1 | 0x6c00;
        int keyboardOptionsDefault = defaults & 0x8000;
        t33 usedKeyboardOptions;
        if (keyboardOptionsDefault != 0) {
            dirty1Options = 0x36c00 | dirty1;
            usedKeyboardOptions = keyboardOptions;
        } else if ((0x30000 & changed1) == 0) {
            usedKeyboardOptions = keyboardOptions;
            dirty1Options |= composerImpl.f(keyboardOptions) ? 131072 : 65536;
        } else {
            usedKeyboardOptions = keyboardOptions;
        }
        int dirty1All = dirty1Options | 0x180000;
        int singleLineDefault = defaults & 0x20000;
        if (singleLineDefault != 0) {
            dirty1All = dirty1Options | 0xd80000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1All |= composerImpl.g(singleLine) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed1) == 0) {
            int maxLinesBits;
            if ((defaults & 0x40000) == 0 && composerImpl.d(maxLines)) {
                maxLinesBits = 67108864;
            } else {
                maxLinesBits = 33554432;
            }
            dirty1All |= maxLinesBits;
        }
        int minLinesDefault = defaults & 0x80000;
        if (minLinesDefault != 0) {
            dirty1All |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1All |= composerImpl.d(minLines) ? 536870912 : 268435456;
        }
        int dirty2 = ((defaults & 0x200000) == 0 && composerImpl.f(shape) ? 32 : 16) | 0x86;
        x62 usedLabel;
        w76 usedTextStyle;
        r33 usedKeyboardActions;
        v66 usedVisualTransformation;
        um5 usedShape;
        g56 usedColors;
        if (composerImpl.N(dirtyFinal & 1, (dirtyFinal & 0x12492493) != 306783378
                || (dirty1All & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146)) {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                usedTextStyle = textStyle;
                usedLabel = label;
                usedVisualTransformation = visualTransformation;
                usedShape = shape;
                usedColors = colors;
                usedKeyboardActions = keyboardActions;
            } else {
                usedTextStyle = (w76) composerImpl.j(c76.a);
                x62 defaultTrailingIcon = null;
                usedLabel = labelDefault != 0 ? null : label;
                if (leadingDefault != 0) {
                    usedLeadingIcon = null;
                }
                if (trailingDefault == 0) {
                    defaultTrailingIcon = usedTrailingIcon;
                }
                usedVisualTransformation = pe6.n;
                usedKeyboardOptions = keyboardOptionsDefault != 0 ? t33.d : usedKeyboardOptions;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // An omitted maxLines follows singleLine: 1 when true, Integer.MAX_VALUE
                // otherwise. This is why singleLine is settled on the line before.
                maxLines = (defaults & 0x40000) != 0 ? singleLine ? 1 : Integer.MAX_VALUE : maxLines;
                minLines = minLinesDefault != 0 ? 1 : minLines;
                usedShape = (defaults & 0x200000) != 0 ? an5.a(e11.d, composerImpl) : shape;
                usedColors = r50.I0(composerImpl);
                usedKeyboardActions = r33.a;
                usedTrailingIcon = defaultTrailingIcon;
                enabled = true;
            }
            composerImpl.q();
            composerImpl.W(1310000147);
            Object cachedSource = composerImpl.K();
            if (cachedSource == vs0.a) {
                cachedSource = new g24();
                composerImpl.f0(cachedSource);
            }
            g24 interactionSource = (g24) cachedSource;
            composerImpl.p(false);
            composerImpl.W(1981926178);
            long textColor = usedTextStyle.c();
            // 16 marks an unspecified color: fall back to the state colors
            if (textColor == 16L) {
                boolean focused = (Boolean) ps3.w(interactionSource, composerImpl, 0).getValue();
                if (!enabled) {
                    textColor = usedColors.c;
                } else {
                    textColor = focused ? usedColors.a : usedColors.b;
                }
            }
            composerImpl.p(false);
            w76 mergedStyle = usedTextStyle.e(new w76(textColor, 0L, null, 0L, 0, 0L, 16777214));
            k6.b(r76.a.a(usedColors.k),
                    e11.O(1874034984, new ff4(modifier, usedLabel, usedColors, value, onValueChange, enabled,
                            mergedStyle, usedKeyboardOptions, usedKeyboardActions, singleLine, maxLines, minLines,
                            usedVisualTransformation, interactionSource, usedLeadingIcon, usedTrailingIcon, usedShape),
                            composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.Q();
            usedLabel = label;
            usedVisualTransformation = visualTransformation;
            usedColors = colors;
            usedTextStyle = textStyle;
            usedKeyboardActions = keyboardActions;
            usedShape = shape;
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new gf4(value, onValueChange, modifier, enabled, usedTextStyle, usedLabel, usedLeadingIcon,
                    usedTrailingIcon, usedVisualTransformation, usedKeyboardOptions, usedKeyboardActions, singleLine,
                    maxLines, minLines, usedShape, usedColors, changed, changed1, defaults);
        }
    }

    public static final long convertColor(long color) {
        int colorSpaceId = (int) (0x3fL & color);
        // Colors in yo0.x, yo0.s or yo0.t first go through no0.a with yo0.e. Every color then
        // passes through compatColor.
        if (colorSpaceId != yo0.x.c && colorSpaceId != yo0.s.c && colorSpaceId != yo0.t.c) {
            return compatColor(color);
        }
        return compatColor(no0.a(color, yo0.e));
    }

    public static final void PreviewSurface(zy3 modifier, or0 content, xs0 composer, int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(1949207773);
        int dirty = changed | 6;
        if (composerImpl.N(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            ww3 saver = fh5.d;
            Object cachedInit = composerImpl.K();
            if (cachedInit == vs0.a) {
                cachedInit = new xy4((byte) 13);
                composerImpl.f0(cachedInit);
            }
            fh5 state = (fh5) y41.X(inputs, saver, (j62) cachedInit, composerImpl, 384);
            wy3 baseModifier = wy3.b;
            ModelCardContent(baseModifier, state, content, composerImpl, 3078);
            modifier = baseModifier;
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new wf5(modifier, content, changed, (byte) 0);
        }
    }

    public static o52 classIdFor(s44 name) {
        // A null name.b() throws NullPointerException here rather than inside p52.
        return new o52(new p52(Objects.requireNonNull(name.b()), o52.c.a, name));
    }

    public static final void ModelCardContent(zy3 modifier, fh5 selectionState, or0 content, xs0 composer,
            int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(-1922770793);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composerImpl.h(selectionState) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composerImpl.h(content) ? 2048 : 1024;
        }
        if (composerImpl.N(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object cachedInit = composerImpl.K();
            we6 empty = vs0.a;
            if (cachedInit == empty) {
                cachedInit = new xy4((byte) 11);
                composerImpl.f0(cachedInit);
            }
            j62 initializer = (j62) cachedInit;
            dh5 registrar = (dh5) y41.X(inputs, dh5.l, initializer, composerImpl, 384);
            Object cachedManager = composerImpl.K();
            if (cachedManager == empty) {
                cachedManager = new ug5(registrar);
                composerImpl.f0(cachedManager);
            }
            ug5 manager = (ug5) cachedManager;
            composerImpl.W(714821931);
            composerImpl.p(false);
            an0 clipboard = (an0) composerImpl.j(ut0.f);
            Object cachedScope = composerImpl.K();
            if (cachedScope == empty) {
                cachedScope = bs2.B(composerImpl);
                composerImpl.f0(cachedScope);
            }
            uz0 coroutineScope = (uz0) cachedScope;
            manager.B = (wc2) composerImpl.j(ut0.l);
            boolean copyChanged = composerImpl.f(coroutineScope) | composerImpl.f(clipboard);
            Object onCopy = composerImpl.K();
            if (copyChanged || onCopy == empty) {
                onCopy = new pb3(coroutineScope, clipboard, (byte) 27);
                composerImpl.f0(onCopy);
            }
            manager.C = (m62) onCopy;
            x76 textToolbar = (x76) composerImpl.j(ut0.r);
            manager.o(selectionState.a());
            boolean selectionChanged = composerImpl.h(selectionState) | composerImpl.h(manager);
            Object onSelectionChange = composerImpl.K();
            if (selectionChanged || onSelectionChange == empty) {
                onSelectionChange = new yf5(selectionState, manager, (byte) 0);
                composerImpl.f0(onSelectionChange);
            }
            m62 selectionCallback = (m62) onSelectionChange;
            manager.A = new pb3(manager, selectionCallback, (byte) 28);
            composerImpl.W(715702021);
            manager.R = um4.b(rf5.StaticText, null, composerImpl, 54);
            composerImpl.p(false);
            manager.Q = coroutineScope;
            manager.k();
            xf5 dragObserver = new xf5(manager, (byte) 2);
            dz0 pointerHandler = new dz0(manager, dragObserver, (byte) 1);
            zy3 baseModifier = wy3.b;
            Unit unit = Unit.INSTANCE;
            zy3 selectionModifier = a25.O(iw6.s(xb.E(h16.a(baseModifier, unit, pointerHandler),
                    new ag5(manager, (byte) 4)), manager.E), new ag5(manager, (byte) 5)).d(s32.b);
            ag5 onKey = new ag5(manager, (byte) 6);
            zy3 fullModifier = f30.O(h16.a(selectionModifier, 8675309, new ed(onKey, (byte) 3)),
                    new m0(manager, (byte) 28)).d(h16.a(baseModifier, unit, new ed(manager, (byte) 4)));
            if (manager.h() != null && manager.j()) {
                tf5 selection = manager.i();
                if ((selection == null ? false : !cs2.e(selection.a, selection.b)) && no3.a()) {
                    baseModifier = cs2.p(baseModifier, new cb0(manager, (byte) 10));
                }
            }
            cp5.a(modifier.d(ct6.n(fullModifier.d(baseModifier), new fr6(manager, (byte) 28))),
                    e11.O(464404577, new zf5(manager, registrar, content), composerImpl), composerImpl, 48);
            boolean effectChanged = composerImpl.h(selectionState) | composerImpl.h(manager);
            Object onStateChange = composerImpl.K();
            if (effectChanged || onStateChange == empty) {
                onStateChange = new yf5(selectionState, manager, (byte) 1);
                composerImpl.f0(onStateChange);
            }
            bs2.g(selectionState, manager, (m62) onStateChange, composerImpl);
            boolean managerChanged = composerImpl.h(manager);
            Object onDispose = composerImpl.K();
            if (managerChanged || onDispose == empty) {
                onDispose = new ag5(manager, (byte) 0);
                composerImpl.f0(onDispose);
            }
            bs2.f(manager, (m62) onDispose, composerImpl);
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new qc(modifier, selectionState, content, changed, (byte) 20);
        }
    }

    public static final String typeToDisplayName(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                ii5 componentTypes = ki5.Y(type, eg6.E);
                StringBuilder builder = new StringBuilder(((Class) ki5.a0(componentTypes)).getName());
                int dimensions = 0;
                for (Iterator iterator = componentTypes.iterator(); iterator.hasNext();) {
                    Object element = iterator.next();
                    if (++dimensions < 0) {
                        yj6.T();
                        throw null;
                    }
                }
                // The name of the last element of componentTypes is followed by one "[]" per
                // element.
                return builder.append(gy5.s(dimensions, "[]")).toString();
            }
            return cls.getName();
        }
        return type.toString();
    }

    public static final void ColorChip(String text, AccentColor accent, xs0 composer, int changed) {
        w82 composerImpl = (w82) composer;
        composerImpl.X(1308179112);
        int dirty = changed | (composerImpl.f(text) ? 4 : 2) | (composerImpl.d(accent.ordinal()) ? 32 : 16);
        if (composerImpl.N(dirty & 1, (dirty & 0x13) != 18)) {
            q85 pillShape = s85.a(999.0F);
            zy3 clipped = vx4.j(wy3.b, pillShape);
            int accentChanged = dirty >> 3 & 0xe;
            zy3 chipModifier = y41.N(a25.j(clipped, accent.container_WaAFU9c(composerImpl, accentChanged), emptyBlock),
                    10.0F, 4.0F);
            gt3 boxPolicy = p30.c(li2.z, false);
            int keyHash = Long.hashCode(composerImpl.T);
            sj4 localMap = composerImpl.l();
            zy3 materialized = cs2.D(composerImpl, chipModifier);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(ja3.m0);
            } else {
                composerImpl.i0();
            }
            vo5.f(composerImpl, ud2.G, boxPolicy);
            vo5.f(composerImpl, ud2.F, localMap);
            Integer boxedKeyHash = keyHash;
            vo5.f(composerImpl, ud2.H, boxedKeyHash);
            vo5.d(composerImpl);
            vo5.f(composerImpl, ud2.E, materialized);
            w76 textStyle = ((ms3) composerImpl.j(os3.a)).b.o;
            c76.b(text, null, accent.tint_WaAFU9c(composerImpl, accentChanged), 0L, x42.B, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, dirty & 0xe | 0x180000, 0, 131002);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        wz4 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new sh0((byte) 24, changed, text, accent);
        }
    }

    public static final Object startCoroutineUndispatched(lz0 context, x62 block, yx0 continuation) {
        try {
            lz0 oldContext = (lz0) continuation.getContext();
            Boolean defaultValue = Boolean.FALSE;
            lz0 newContext;
            if (!(Boolean) context.y(new os0((byte) 3), defaultValue)) {
                newContext = oldContext.J(context);
            } else {
                newContext = zp0.I(oldContext, context, false);
            }
            sg7.S(newContext);
            Object result;
            // There are three paths. An unchanged context runs block directly in this frame. A
            // context whose ud2.J element differs goes through jh1. Otherwise block runs in oh6
            // with the changed context.
            if (newContext == oldContext) {
                id5 coroutine = new id5(continuation, newContext);
                result = rm5.s(coroutine, true, coroutine, block);
            } else {
                ud2 interceptorKey = ud2.J;
                if (!cs2.e(newContext.M(interceptorKey), oldContext.M(interceptorKey))) {
                    jh1 dispatched = new jh1(continuation, newContext);
                    try {
                        qb0.G(a25.I(a25.p(dispatched, dispatched, block)), Unit.INSTANCE);
                    } catch (Throwable thrown) {
                        vx4.J(dispatched, thrown);
                        throw null;
                    }
                    Unsafe unsafe;
                    long offset;
                    // 0 = undecided, 1 = suspended, 2 = resumed
                    do {
                        unsafe = po.a;
                        offset = jh1.B;
                        // If the block has already resumed (2), its result is returned at once,
                        // and an fq0 result is thrown as its exception. Otherwise the swap from 0
                        // to 1 succeeds and the caller gets COROUTINE_SUSPENDED. The loop repeats
                        // only when the state changed between the read and the swap.
                        int decision = unsafe.getIntVolatile(dispatched, offset);
                        if (decision != 0) {
                            if (decision == 2) {
                                result = zp0.Z(dispatched.U());
                                if (result instanceof fq0) {
                                    throw ((fq0) result).a;
                                }
                                return result;
                            }
                            ct1.v("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1));
                    return vz0.COROUTINE_SUSPENDED;
                }
                oh6 undispatched = new oh6(continuation, newContext);
                lz0 coroutineContext = undispatched.z;
                // The value from u17.U goes back through u17.M in finally, so this happens even
                // when block throws.
                Object oldValue = u17.U(coroutineContext, null);
                try {
                    result = rm5.s(undispatched, true, undispatched, block);
                } finally {
                    u17.M(coroutineContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    public static z91 asyncCoroutine(uz0 scope, lz0 context, x62 block, int defaults) {
        // Only bit 0 of defaults is read, replacing context with pp1.b. The start mode is always
        // DEFAULT.
        lz0 newContext = zp0.T(scope, (defaults & 1) != 0 ? pp1.b : context);
        z91 deferred = new z91(newContext, true);
        deferred.p0(xz0.DEFAULT, deferred, block);
        return deferred;
    }

    public static ff6 captureSubstitution(ff6 substitution) {
        if (substitution instanceof qm2) {
            qm2 indexed = (qm2) substitution;
            se6[] parameters = indexed.b;
            af6[] arguments = indexed.c;
            // Arguments and parameters are paired by position up to the shorter array. Surplus
            // arguments are dropped, while parameters is passed on in full.
            int min = Math.min(arguments.length, parameters.length);
            ArrayList pairs = new ArrayList<>(min);
            for (int i = 0; i < min; i++) {
                af6 argument = arguments[i];
                se6 parameter = parameters[i];
                pairs.add(new yg4(argument, parameter));
            }
            ArrayList captured = new ArrayList<>(io0.b0(pairs, 10));
            for (yg4 pair : (ArrayList<yg4>) pairs) {
                captured.add(withVariance((af6) pair.b, (se6) pair.n));
            }
            af6[] capturedArguments = (af6[]) captured.toArray(new af6[0]);
            return new qm2(parameters, capturedArguments, true);
        }
        // Any other substitution is wrapped in vb0 as it is.
        return new vb0(substitution, (byte) 0);
    }

    public static String sizeMessage(int index, int size, String desc) {
        if (index < 0) {
            return ct5.g("%s (%s) must not be negative", desc, index);
        }
        // A negative size throws IllegalArgumentException instead of producing a message.
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return ct5.g("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Unlike checkState, the message comes before the condition here.
     */
    public static void checkArgument(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        ct1.t(errorMessage);
    }

    public static void ensure(boolean value) {
        if (value) {
            return;
        }
        vv3.d();
    }

    public static void checkWithMessage(boolean expression, String errorMessageFormat, Object errorMessageArg) {
        if (expression) {
            return;
        }
        ct1.t(ct5.g(errorMessageFormat, errorMessageArg));
    }

    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = ct5.g("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = ct5.g("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkNotNullWithMessage(gj3 value, String errorMessageFormat, Object errorMessageArg) {
        if (value != null) {
            return;
        }
        az1.r(ct5.g(errorMessageFormat, errorMessageArg));
    }

    public static void checkNotNullMessage(Object value, String errorMessage) {
        if (value != null) {
            return;
        }
        az1.r(errorMessage);
    }

    public static void checkPositionIndex(int index, int size) {
        // A position may equal size (one past the end), unlike in checkElementIndex. For size 3,
        // index 3 passes here but not there.
        if (index >= 0 && index <= size) {
            return;
        }
        ct1.k(sizeMessage(index, size, "index"));
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bad value: start outside 0..size, then end outside
            // 0..size, then end before start. Example: start 2, end 1, size 5 gives "end index (1)
            // must not be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? sizeMessage(start, size, "start index") : (end < 0 || end > size) ? sizeMessage(end, size, "end index") : ct5.g("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static void checkStateMessage(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        ct1.v(errorMessage);
    }

    /**
     * T is erased, so the cast does nothing and the original throwable is thrown as is. This
     * method never returns; callers write throw rethrowUnchecked(...) only so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
