/*
 * Static helpers and composables shared by the catalog screen, markdown list rendering, text
 * selection, reflection type conversion, flow-row measuring, image sizing, byte arrays, hashing,
 * precondition checks and coroutine start-up. The composables all follow one protocol: open a
 * restart group, fold each argument's changed state into dirty bits, run the body only when
 * shouldExecute allows it, and finally store a restart lambda holding the same arguments. On the
 * catalog path, ModelCatalogScreen fills the grid through CatalogGridLambda; each cell is a
 * ModelCard, which ends in DownloadStatusContent, and formatByteSize supplies the size, progress
 * and speed texts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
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
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.RangesKt;

public abstract class CatalogUtil {
    /**
     * Both holders are volatile, so a holder published by one thread is seen by others without
     * locking.
     */
    public static volatile SharedInstanceHolder primaryInstance;
    public static volatile SharedInstanceHolder secondaryInstance;
    public static final QuietLogLevel logLevel = QuietLogLevel.QUIET;
    /**
     * Three composable lambdas are built once, when the class loads, each with its own fixed key
     * and its own kind byte for ComposableSingletonLambdas.
     */
    public static final ComposableLambdaImpl smallPool = new ComposableLambdaImpl(697850105, false, new ComposableSingletonLambdas((byte) 2));
    public static final ComposableLambdaImpl mediumPool = new ComposableLambdaImpl(-1530043310, false, new ComposableSingletonLambdas((byte) 3));
    public static final ComposableLambdaImpl largePool = new ComposableLambdaImpl(-1890613073, false, new ComposableSingletonLambdas((byte) 4));
    public static final SharedKey emptyKey = new SharedKey((byte) 5);
    /**
     * emptyBlock is the shape that ModelCard and ColorChip pass to background.
     */
    public static final RectangleShape emptyBlock = new RectangleShape((byte) 2);
    public static final Object lock = new Object();

    /**
     * Throws IllegalStateException without a message; checkStateMessage is the variant that
     * carries one.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Null in, null out; any other array is cloned, so the caller's array and the result never
     * share storage.
     */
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
    public static final void collectNodes(SlotReader reader, ArrayList list, int group) {
        // reader.l tells whether group is itself a node. A node is added and its own children are
        // not searched, so only the outermost nodes below group are collected, in the order their
        // groups appear.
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
        // Example: a group at 10 with span 6 covers groups 10 to 15. A child at 11 with span 3
        // covers 11 to 13, so the next child is at 14, and the loop stops at 16.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, list, child);
        }
    }

    public static final List toCompactList(ArrayList list) {
        int size = list.size();
        // An empty list becomes the shared empty list, and a single element goes through CollectionsKt.listOf. Only
        // lists of two or more are trimmed and returned as the same instance, so later changes to
        // the argument show in the result.
        if (size != 0) {
            if (size != 1) {
                // trimToSize drops spare capacity, so the returned list holds no unused backing
                // slots.
                list.trimToSize();
                return list;
            }
            return CollectionsKt.listOf(ListHelpers.n0(list));
        }
        return CollectionsKt.emptyList();
    }

    /** Returns the width in the high and the height in the low 32 bits. */
    public static final long resolveTargetSize(int width, int height, zp5 size, ImageScale scale, zp5 maxSize) {
        // When size is zp5.c, the width and height passed in are kept. Otherwise both come from
        // size, which can yield the Integer.MIN_VALUE and MAX_VALUE markers of dimensionToPixels.
        if (!Intrinsics.areEqual(size, zp5.c)) {
            width = dimensionToPixels(size.a, scale);
            height = dimensionToPixels(size.b, scale);
        }
        // maxSize.a limits the width and maxSize.b the height. A limit that is not ImagePixels
        // leaves its side unclamped.
        ImageDimension maxWidth = maxSize.a;
        ImageDimension maxHeight = maxSize.b;
        // The two marker values are never clamped. Only real pixel sizes above an ImagePixels limit are
        // cut down: 4000 with a limit of 1080 becomes 1080.
        if (maxWidth instanceof ImagePixels && width != Integer.MIN_VALUE && width != Integer.MAX_VALUE) {
            int limit = ((ImagePixels) maxWidth).a;
            if (width > limit) {
                width = limit;
            }
        }
        if (maxHeight instanceof ImagePixels && height != Integer.MIN_VALUE && height != Integer.MAX_VALUE) {
            int limit = ((ImagePixels) maxHeight).a;
            if (height > limit) {
                height = limit;
            }
        }
        // height is masked so a negative value cannot sign-extend over the width half. Width 1080
        // and height 720 pack as 0x00000438000002D0.
        return height & 0xffffffffL | (long) width << 32;
    }

    /**
     * Converts a KTypeValue to a java.lang.reflect.Type. A type parameter becomes the matching
     * TypeVariable of its declaration. A class becomes a Class, a ParameterizedTypeImpl when it
     * has arguments, or a GenericArrayTypeImpl for an array of a generic element. Any other
     * classifier ends in the error call at the bottom. createParameterizedType and
     * projectionToJavaType call back into this method for each argument.
     */
    public static final Type computeJavaType(KTypeValue type, boolean forceWrapper) {
        // The classifier's kind picks one of the three branches below.
        KClassifier classifier = type.H();
        if (classifier instanceof TypeParameterImpl) {
            TypeParameterImpl parameter = (TypeParameterImpl) classifier;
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
                    if (Intrinsics.areEqual(candidate.getName(), parameter.b())) {
                        if (found) {
                            SpacedByAlignment.throwIllegalArgumentException("Array contains more than one matching element.");
                            return null;
                        }
                        found = true;
                        match = candidate;
                    }
                }
                if (found) {
                    return match;
                }
                NoSuchElementErrors.throwNoSuchElementException("Array contains no element matching the predicate.");
                return null;
            }
            // A type parameter whose declaration does not resolve is reported through v66.e with
            // the type.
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
                // forceWrapper picks which e11 lookup gives the class: javaObjectTypeOf when true,
                // javaClassOf when false.
                jClass = e11.javaObjectTypeOf(kClass);
                result = jClass;
            } else {
                jClass = e11.javaClassOf(kClass);
                result = jClass;
            }
            List arguments = type.getArguments();
            // With arguments, a non-array class becomes a ParameterizedTypeImpl from createParameterizedType. Arrays
            // of primitives, and arrays whose argument maps to -1 or 1, keep result as the plain
            // class.
            if (!arguments.isEmpty()) {
                if (!jClass.isArray()) {
                    // A non-array class with arguments always becomes parameterized; the array
                    // handling below only matters for types such as Array<List<String>>.
                    return createParameterizedType(arguments, jClass);
                }
                if (!jClass.getComponentType().isPrimitive()) {
                    // A null projection is reported through v66.j with the exactly-one-argument
                    // message.
                    TypeProjectionValue projection = (TypeProjectionValue) ListHelpers.L0(arguments);
                    if (projection == null) {
                        v66.j(type, "kotlin.Array must have exactly one type argument: ");
                        return null;
                    }
                    ProjectionVariance variance = projection.a;
                    KTypeValue elementType = projection.b;
                    int mapped;
                    if (variance == null) {
                        mapped = -1;
                    } else {
                        mapped = VarianceMapping.$SwitchMap$unnamed$ProjectionVariance[variance.ordinal()];
                    }
                    // Only mapped values 2 and 3 compute the element type. Any value other than
                    // -1, 1, 2 or 3 goes to ThrowHelpers.throwNoWhenBranchMatched().
                    if (mapped != -1 && mapped != 1) {
                        if (mapped != 2 && mapped != 3) {
                            ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                        }
                        // The element is converted with forceWrapper false. Example:
                        // Array<List<String>> has an element that becomes a ParameterizedTypeImpl,
                        // so the result is a GenericArrayTypeImpl; Array<String> has a plain Class
                        // element, so the result stays the array class itself.
                        Type elementJavaType = computeJavaType(elementType, false);
                        // An element that maps to a plain Class leaves result as jClass. Any other
                        // element Type is wrapped in GenericArrayTypeImpl.
                        if (!(elementJavaType instanceof Class)) {
                            result = new GenericArrayTypeImpl(elementJavaType);
                        }
                    }
                }
            }
            return result;
        }
        v66.e(type, "Unsupported type classifier: ");
        return null;
    }

    /**
     * Computes the factor that scales a source size to a destination size, either covering it
     * (ordinal 0) or fitting inside it (ordinal 1), and then caps the factor so neither side
     * exceeds its ImagePixels limit.
     */
    public static final double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ImageScale scale, zp5 maxSize) {
        // Source sizes must be non-zero; a zero divisor gives infinite or NaN ratios.
        double width = srcWidth;
        // The division is done in double, so 500 / 2000 gives 0.25 instead of the integer 0.
        double widthPercent = dstWidth / width;
        double height = srcHeight;
        double heightPercent = dstHeight / height;
        int ordinal = scale.ordinal();
        double multiplier;
        // Ordinal 0 takes the larger ratio and ordinal 1 the smaller. A 2000x1000 source for a
        // 500x500 target gives 0.5 or 0.25.
        if (ordinal != 0) {
            if (ordinal != 1) {
                ThrowHelpers.throwNoWhenBranchMatched();
                return 0.0;
            }
            multiplier = Math.min(widthPercent, heightPercent);
        } else {
            multiplier = Math.max(widthPercent, heightPercent);
        }
        // Each ImagePixels limit caps the multiplier at limit / source size, so that side never grows past
        // the limit. A width limit of 400 on a 2000 px source caps the multiplier at 0.2.
        ImageDimension maxWidth = maxSize.a;
        if (maxWidth instanceof ImagePixels) {
            double limit = ((ImagePixels) maxWidth).a / width;
            if (multiplier > limit) {
                multiplier = limit;
            }
        }
        ImageDimension maxHeight = maxSize.b;
        // The height cap is checked last and returns directly, so when both caps apply the smaller
        // one wins. Example: width limit 0.3 and height limit 0.2 on a factor of 0.5 give 0.2.
        if (maxHeight instanceof ImagePixels) {
            double limit = ((ImagePixels) maxHeight).a / height;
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
        // The result holds bArr first and then bArr2; the lengths are added as int.
        byte[] concatBytes = new byte[bArr.length + bArr2.length];
        System.arraycopy(bArr, 0, concatBytes, 0, bArr.length);
        System.arraycopy(bArr2, 0, concatBytes, bArr.length, bArr2.length);
        return concatBytes;
    }

    /**
     * Null arguments are skipped; with all three null the result is null.
     */
    public static byte[] concatBytes3(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        // Each null check hands the other two arrays to concatBytes, which handles any further
        // null; with none null all three are copied in order.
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
            // The message shows both values, for example "6 > 2" for start 6 and to 2.
            StringBuffer buffer = new StringBuffer().append(start).append(" > ").append(to);
            throw new IllegalArgumentException(buffer.toString());
        }
        // Java fills new arrays with zeros, which gives the padding past the end of from.
        byte[] tmp = new byte[newLength];
        System.arraycopy(from, start, tmp, 0, Math.min(from.length - start, newLength));
        return tmp;
    }

    public static final TypeProjection withVariance(TypeProjection projection, TypeParameterDescriptor parameter) {
        // Invariant projections, and any projection with a null parameter, are returned unchanged.
        if (parameter != null && projection.a() != Variance.INVARIANT) {
            // When the parameter's variance equals the projection's, only the type is kept in TypeProjectionImpl,
            // built lazily through LockBasedStorageManager.e when projection.c() is true. A differing variance
            // captures the projection in CapturedType.
            if (parameter.F() == projection.a()) {
                if (projection.c()) {
                    // When projection.c() is true the type is not read now; a LazyWrappedType
                    // built on LockBasedStorageManager.e and a LazyTypeComputation of kind 5 takes
                    // its place.
                    StorageManager storageManager = LockBasedStorageManager.e;
                    LazyTypeComputation computation = new LazyTypeComputation(projection, (byte) 5);
                    LazyWrappedType lazyType = new LazyWrappedType(storageManager, computation);
                    return new TypeProjectionImpl(lazyType);
                }
                KotlinType type = projection.b();
                return new TypeProjectionImpl(type);
            }
            // The captured type keeps the whole projection, so its variance is not lost.
            CapturedTypeConstructorImpl constructor = new CapturedTypeConstructorImpl(projection);
            TypeAttributes attributes = TypeAttributes.z;
            CapturedType captured = new CapturedType(projection, constructor, false, attributes);
            return new TypeProjectionImpl(captured);
        }
        return projection;
    }

    public static final ParameterizedTypeImpl createParameterizedType(List arguments, Class jClass) {
        // Top-level and static nested classes use every argument themselves. The owner passed to
        // ParameterizedTypeImpl is the declaring class, or null for a top-level class.
        Class ownerClass = jClass.getDeclaringClass();
        if (ownerClass == null) {
            // collectionSizeOrDefault only sizes the list; every argument goes through
            // projectionToJavaType in order.
            ArrayList typeArguments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arguments, 10));
            Iterator iterator = arguments.iterator();
            while (iterator.hasNext()) {
                typeArguments.add(projectionToJavaType((TypeProjectionValue) iterator.next()));
            }
            return new ParameterizedTypeImpl(jClass, null, typeArguments);
        }
        if (Modifier.isStatic(jClass.getModifiers())) {
            ArrayList typeArguments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arguments, 10));
            Iterator iterator = arguments.iterator();
            while (iterator.hasNext()) {
                typeArguments.add(projectionToJavaType((TypeProjectionValue) iterator.next()));
            }
            return new ParameterizedTypeImpl(jClass, ownerClass, typeArguments);
        }
        // An inner class's argument list holds its own arguments first and the outer class's
        // after. Example: Outer<A>.Inner<B> arrives as [B, A]. Inner has 1 type parameter, so
        // Inner gets [B] and the recursive call builds the owner from [A].
        int length = jClass.getTypeParameters().length;
        // The recursion ends at an owner that is top-level or static, which takes all remaining
        // arguments. subList returns views of arguments, so the list must not change while this
        // runs.
        ParameterizedTypeImpl owner = createParameterizedType(arguments.subList(length, arguments.size()), ownerClass);
        Iterable ownArguments = arguments.subList(0, length);
        ArrayList typeArguments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ownArguments, 10));
        for (TypeProjectionValue projection : (Iterable<TypeProjectionValue>) ownArguments) {
            typeArguments.add(projectionToJavaType(projection));
        }
        return new ParameterizedTypeImpl(jClass, owner, typeArguments);
    }

    /**
     * Erases a type to a form without free parameters: each argument is replaced by its
     * parameter's first upper bound, erased recursively, and the result joins that typed form with
     * a fully starred one. rootType is carried through only so error messages name the outermost
     * type.
     */
    public static final KTypeValue eraseToUpperBound(KTypeValue type, KTypeValue rootType) {
        // base is where the walk from type with TypeWalkSteps.U ends; a base without arguments
        // needs no erasure and is returned as it is.
        KTypeValue base = (KTypeValue) SequenceHelpers.a0(SequenceHelpers.Y(type, TypeWalkSteps.U));
        List arguments = base.getArguments();
        if (arguments.isEmpty()) {
            return base;
        }
        AlignmentConstants context = AlignmentConstants.i0;
        TypeConstructor constructor = context.D((ReflectKType) base);
        int count = context.U(constructor);
        ArrayList parameters = new ArrayList<>(count);
        int starIndex = 0;
        // One TypeParameterImpl per index of the constructor, in declaration order, so parameters
        // and arguments line up by position.
        for (int index = 0; index < count; index++) {
            parameters.add((TypeParameterImpl) context.c0(constructor, index));
        }
        // Every parameter needs exactly one argument. The message names rootType, so the outer
        // type being erased shows in the error.
        if (parameters.size() != arguments.size()) {
            String message = "Error inside type '" + rootType + "'. '" + base + "' params (" + parameters.size()
                    + ") vs args (" + arguments.size() + ") mismatch.";
            throw new IllegalStateException(message);
        }
        ArrayList projections = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10));
        for (TypeParameterImpl parameter : (ArrayList<TypeParameterImpl>) parameters) {
            // Each parameter is replaced by its first upper bound, erased recursively with the
            // same rootType for messages.
            KTypeValue upperBound = (KTypeValue) ListHelpers.p0(parameter.getUpperBounds());
            if (upperBound != null) {
                KTypeValue erased = eraseToUpperBound(upperBound, rootType);
                TypeProjectionValue star = TypeProjectionValue.c;
                projections.add(MergedLibraryStatics.invariantProjection(erased));
                continue;
            }
            MutabilityChecks.k("Error inside type '", rootType, "'. Parameter '", parameter,
                    "' has no upper bounds. There must always be at least the default 'Any?' upper bound");
            return null;
        }
        KClassifier classifier = base.H();
        if (classifier != null) {
            // The result joins a type carrying the erased arguments with one carrying a star
            // projection per parameter. base.w() is passed to both.
            ReflectKType withArguments = a25.createType(classifier, projections, base.w(), 4);
            // The starred version gets one star projection per parameter, whatever the original
            // arguments were.
            int size = parameters.size();
            ArrayList starArguments = new ArrayList<>(size);
            for (; starIndex < size; starIndex++) {
                starArguments.add(TypeProjectionValue.c);
            }
            return WindowInsetsSides.b(withArguments, a25.createType(classifier, starArguments, base.w(), 4), true);
        }
        MutabilityChecks.k("Error inside type '", rootType, "'. The current type '", base, "' is not denotable");
        return null;
    }

    /** Binary search by location; returns the index, or -(insertion point + 1) when absent. */
    public static final int binarySearchStart(List list, int location) {
        // Searches on the b field of Invalidation entries; removeRange uses it to find where a
        // range begins.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint right even if the sum overflows int.
            int mid = low + high >>> 1;
            // The list must be sorted by the Invalidation b field in ascending order.
            int cmp = Intrinsics.compare(((Invalidation) list.get(mid)).b, location);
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
        // Example: for b values 2, 5 and 9 and location 6, the loop ends with low 2, so the result
        // is -3; removeRange turns that back into 2.
        return -low;
    }

    /**
     * Turns a byte count into display text with 1024-based units, cut to one decimal place.
     * ModelCard uses it for model sizes and DownloadStatusContent for progress and speed.
     */
    public static final String formatByteSize(long bytes) {
        // Zero and negative sizes both show as "0 B".
        if (bytes <= 0L) {
            return "0 B";
        }
        if (bytes < 1024L) {
            // Whole bytes show without decimals: 512 gives 512 B.
            return bytes + " B";
        }
        // Each unit starts at 1024 of the one below: 1048575 bytes show as 1023.9 KB, while
        // 1048576 show as 1.0 MB.
        double kilobytes = bytes / 1024.0;
        if (kilobytes < 1024.0) {
            // Values are cut, not rounded, to one decimal: 1536 bytes gives 1.5 KB, and 2047 gives
            // 1.9 KB.
            return (long) (kilobytes * 10.0) / 10.0 + " KB";
        }
        // Example: 3221225472 bytes reach 3072 MB, so they fall through to GB and show as 3.0 GB.
        double megabytes = kilobytes / 1024.0;
        if (megabytes < 1024.0) {
            return (long) (megabytes * 10.0) / 10.0 + " MB";
        }
        // GB is the largest unit, so 2 TB shows as 2048.0 GB.
        return (long) (megabytes / 1024.0 * 10.0) / 10.0 + " GB";
    }

    public static final n03 capturedKClass(SerialDescriptor descriptor) {
        if (descriptor instanceof ContextDescriptor) {
            // The class held in b of the first ContextDescriptor found is returned.
            return ((ContextDescriptor) descriptor).b;
        }
        // NullableDescriptor descriptors are unwrapped through their a field until a ContextDescriptor is reached. Any other
        // descriptor gives null.
        if (descriptor instanceof NullableDescriptor) {
            return capturedKClass(((NullableDescriptor) descriptor).a);
        }
        return null;
    }

    public static final Type projectionToJavaType(TypeProjectionValue projection) {
        ProjectionVariance variance = projection.a;
        if (variance == null) {
            return WildcardTypeImpl.z;
        }
        KTypeValue type = projection.b;
        // Ordinal 0 gives the type itself, 1 puts it in the second WildcardTypeImpl slot and 2 in the first. A
        // null variance returns the shared WildcardTypeImpl.z.
        int ordinal = variance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Both bounded wildcards convert their bound with computeJavaType(type, true),
                    // the same as the plain ordinal 0 case.
                    return new WildcardTypeImpl(computeJavaType(type, true), null);
                }
                ThrowHelpers.throwNoWhenBranchMatched();
                return null;
            }
            return new WildcardTypeImpl(null, computeJavaType(type, true));
        }
        return computeJavaType(type, true);
    }

    /**
     * Any null from preferences.c gives defaultValue, so a key that is missing and a key read as
     * null look the same to the caller.
     */
    public static final Object readOrDefault(PreferencesMap preferences, PreferencesKey key, Serializable defaultValue) {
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
            // Reading from the end makes the hash depend on order: {1, 2} and {2, 1} hash
            // differently.
            hash = hash * 257 ^ data[index];
        }
        return hash;
    }

    /**
     * The same scheme as hashBytes over ints: {1} gives 515, an empty array 1 and null 0.
     */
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
            // & binds tighter than ^, so each step is hash * 257 ^ (data[index] & 0xff): only the
            // low 8 bits of each short enter the hash. {1} gives 515 here as well.
            hash = hash * 257 ^ data[index] & 0xff;
        }
        return hash;
    }

    public static int hashShortArrays(short[][] shortArrays) {
        int result = 0;
        // Element hashes are folded with * 257 +. A null element adds 0, and a null outer array
        // throws NullPointerException.
        for (int j = 0; j != shortArrays.length; j++) {
            // Example: two null elements give 0, and {null, {1}} gives 0 * 257 + 515 = 515.
            result = result * 257 + hashShorts(shortArrays[j]);
        }
        return result;
    }

    /**
     * Acts only when the node's b.K flag is set; otherwise nothing happens. The cast assumes every
     * node passed here is a ModifierNodeBase.
     */
    public static final void invalidateIfAttached(DelegatableNodeType node) {
        if (((ModifierNodeBase) node).b.K) {
            yv6.h0(node, 1).i1();
        }
    }

    public static final StandaloneCoroutine launchCoroutine(uz0 scope, lz0 context, CoroutineStartMode start, x62 block) {
        lz0 newContext = zp0.T(scope, context);
        StandaloneCoroutine job;
        // Only a LAZY start builds a LazyStandaloneCoroutine, which gets block up front. Every other start mode uses
        // a plain StandaloneCoroutine.
        if (start == CoroutineStartMode.LAZY) {
            // A lazy job must be able to start block later, which is why LazyStandaloneCoroutine
            // takes block when it is built.
            job = new LazyStandaloneCoroutine(newContext, block);
        } else {
            job = new StandaloneCoroutine(newContext, true);
        }
        job.p0(start, job, block);
        return job;
    }

    public static StandaloneCoroutine launchCoroutineDefault(uz0 scope, lz0 context, CoroutineStartMode start, x62 block, int defaults) {
        // Bit 0 of defaults replaces context with pp1.b, and bit 1 replaces start with DEFAULT.
        // Other bits are ignored.
        return launchCoroutine(scope, (defaults & 1) != 0 ? pp1.b : context, (defaults & 2) != 0 ? CoroutineStartMode.DEFAULT : start,
                block);
    }

    /**
     * Draws the download area of a model card, choosing from the install state and the status: an
     * update prompt, the ready text, progress with a cancel button, a queued line with cancel, an
     * error with retry, a cancelled note with download again, or a plain download button. Each
     * branch builds its layout inside a replace group with its own key, so switching branches
     * replaces the content instead of reusing it. ModelCard calls it with the fields of its item.
     */
    public static final void DownloadStatusContent(boolean installed, boolean updateAvailable, DownloadStatus statusKind,
            NoArgFunction onDownload, NoArgFunction onCancel, ComposerApi composer, int changed) {
        // The node setters are read once and shared by every branch that builds a layout node.
        NodePropertySetterLambda setModifier = ud2.SetModifier;
        NodeSetterLambda setCompositeKeyHash = ud2.SetCompositeKeyHash;
        NodePropertySetterLambda setLocalMap = ud2.SetResolvedCompositionLocals;
        NodeSetterLambda setMeasurePolicy = ud2.SetMeasurePolicy;
        AlignmentHorizontal startAlignment = AlignmentConstants.L;
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(965759177);
        int dirty;
        // Each parameter has a 3-bit field in changed and dirty: installed bits 1-3,
        // updateAvailable 4-6, statusKind 7-9, onDownload 10-12, onCancel 13-15. A field the
        // caller left 0 is filled here from the composer.
        if ((changed & 6) == 0) {
            // Each field gets 4 when the composer reports a change and 2 when not, shifted to the
            // field's position: installed uses 4 and 2, updateAvailable 32 and 16, statusKind 256
            // and 128, and so on by factors of 8.
            dirty = (composerImpl.changed(installed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(updateAvailable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 9 of changed (0x200) chooses composerImpl.h over composerImpl.f for statusKind.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(statusKind) : composerImpl.changedInstance(statusKind)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onDownload) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 16384 : 8192;
        }
        // The second argument is false only when every field reads 2 and bit 0 is clear: 9362 is
        // 0x2492 under mask 0x2493.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // completed is worked out before the branches because both the update branch and the
            // final download branch use it.
            boolean completed = statusKind instanceof DownloadCompleted;
            boolean idle = completed || statusKind instanceof DownloadIdle;
            EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
            VerticalArrangement verticalArrangement = ArrangementConstants.c;
            NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
            // An installed model with an update shows the update prompt only when idle or
            // completed. While downloading, queued, failed or cancelled, the status branches below
            // apply instead.
            if (installed && updateAvailable && idle) {
                composerImpl.startReplaceGroup(-1053970963);
                ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                // The compound key hash is folded to an int with Long.hashCode before it is stored
                // on the node.
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                // Every layout node here is built the same way: start a reusable node, create it
                // on first insertion or reuse the existing one, then set measure policy,
                // composition locals, key hash and modifier, and close it later with end(true).
                // The steps must stay in this order and must be balanced by the end calls.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, columnPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, localMap);
                ae4.setCompositeKeyHash(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, materialized);
                CompositionLocalKey localTheme = MaterialThemeLocal.key;
                TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.labelMedium;
                // The prompt text uses the primary color with a semibold label style.
                MaterialText.Text("Hay una versi\u00f3n nueva de este modelo", null, ((MaterialThemeValues) composerImpl.consume(localTheme)).a.primary, 0L,
                        FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572870, 0, 131002);
                // 6 of space separates the prompt from its button.
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 6.0F));
                // dirty >> 3 & 0x380 moves onDownload's field (bits 10-12) into bits 7-9, the
                // field of the third argument. 0x36 fills the fields of the two literal arguments.
                ColumnIndexLookup.n("Actualizar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                // end(true) closes the column node and end(false) the replace group opened above;
                // both must run before the early return so the groups stay balanced.
                composerImpl.end(true);
                composerImpl.end(false);
                // Every exit, early or not, stores a DownloadStatusRestart in restartScope.updateScope before leaving. The
                // last constructor argument is 0, 1 or 2 depending on the branch.
                RecomposeScopeImpl restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.updateScope = new DownloadStatusRestart(installed, updateAvailable, statusKind, onDownload, onCancel, changed,
                            (byte) 0);
                    return;
                }
                return;
            }
            // An empty replace group is opened and closed when the update branch is not taken, so
            // this position in the group sequence has a group whichever branch runs.
            composerImpl.startReplaceGroup(-1053528903);
            composerImpl.end(false);
            // An installed model without an update shows the ready text whatever statusKind is.
            if (installed && !updateAvailable) {
                composerImpl.startReplaceGroup(-1053480915);
                CompositionLocalKey localTheme = MaterialThemeLocal.key;
                TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.labelMedium;
                // The ready text uses the same primary color and semibold label style as the
                // update prompt.
                MaterialText.Text("Instalado \u00b7 listo para usar sin conexi\u00f3n", null, ((MaterialThemeValues) composerImpl.consume(localTheme)).a.primary,
                        0L, FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572870, 0, 131002);
                composerImpl.end(false);
                RecomposeScopeImpl restartScope = composerImpl.r();
                if (restartScope != null) {
                    restartScope.updateScope = new DownloadStatusRestart(installed, updateAvailable, statusKind, onDownload, onCancel, changed,
                            (byte) 1);
                    return;
                }
                return;
            }
            // Another empty group marks that the ready branch was not taken, before the status
            // branches start.
            composerImpl.startReplaceGroup(-1053223367);
            composerImpl.end(false);
            // Reaching here means the model is not installed, or it is installed with an update
            // while a download is active. The first status type that matches picks the branch.
            if (statusKind instanceof DownloadInProgress) {
                composerImpl.startReplaceGroup(-1053129344);
                DownloadInProgress progress = (DownloadInProgress) statusKind;
                // Both counts come straight from the status; a total of 0 or less is handled just
                // below.
                long downloaded = progress.downloadedBytes;
                long total = progress.totalBytes;
                Float fraction;
                // With a total of 0 or less, the fraction is null and CircularProgressIndicator.c is drawn instead of
                // CircularProgressIndicator.b. Otherwise the fraction is clamped to 0..1: 512 MB of 2048 MB gives 0.25.
                if (total > 0L) {
                    // The division is done in double before narrowing to float, so large byte
                    // counts keep their precision.
                    fraction = RangesKt.coerceIn((float) ((double) downloaded / total), 0.0F, 1.0F);
                } else {
                    fraction = null;
                }
                ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, columnPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, localMap);
                ae4.setCompositeKeyHash(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, materialized);
                if (fraction != null) {
                    composerImpl.startReplaceGroup(2057164176);
                    // changed reports whether the fraction differs from the one stored at this
                    // position in the last composition.
                    boolean fractionChanged = composerImpl.changed(fraction);
                    Object progressProvider = composerImpl.rememberedValue();
                    // The ProgressFraction holder is rebuilt only when fraction changes or nothing has been
                    // stored yet.
                    if (fractionChanged || progressProvider == ComposerEmpty.a) {
                        progressProvider = new ProgressFraction(fraction, (byte) 0);
                        composerImpl.updateRememberedValue(progressProvider);
                    }
                    // The determinate indicator reads its value through the remembered
                    // ProgressFraction, across the card's full width.
                    CircularProgressIndicator.b((NoArgFunction) progressProvider, SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, null, composerImpl, 48);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(2057287556);
                    CircularProgressIndicator.c(SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composerImpl, 6);
                    composerImpl.end(false);
                }
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 4.0F));
                String suffix;
                // A paused download shows the pause note instead of the speed, and a speed of 0
                // adds nothing after the sizes. Example: "512.0 MB / 2.0 GB · 1.5 MB/s".
                if (progress.paused) {
                    suffix = " \u00b7 En pausa: sigue cuando vuelva la conexi\u00f3n";
                } else {
                    long speed = progress.bytesPerSecond;
                    // Speed uses the same units as the sizes: 1572864 bytes per second show as 1.5
                    // MB/s.
                    suffix = speed > 0L ? " \u00b7 " + formatByteSize(speed) + "/s" : "";
                }
                // With a total of 0 the text still shows it, for example 12.0 MB / 0 B, next to
                // the indeterminate indicator.
                String progressText = formatByteSize(downloaded) + " / " + formatByteSize(total) + suffix;
                CompositionLocalKey localTheme = MaterialThemeLocal.key;
                TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.labelSmall;
                MaterialText.Text(progressText, null, ((MaterialThemeValues) composerImpl.consume(localTheme)).a.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, textStyle, composerImpl, 0, 0, 131066);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 8.0F));
                // dirty >> 12 & 0xe moves onCancel's field (bits 13-15) into the first argument's
                // field.
                CatalogCardParts.cancelDownloadButton(onCancel, composerImpl, dirty >> 12 & 0xe);
                // Closes the progress column and then its replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (statusKind instanceof DownloadQueued) {
                composerImpl.startReplaceGroup(-1051950569);
                AlignmentVertical centerVertically = AlignmentConstants.J;
                RowLayoutPolicy rowPolicy = RowPolicyFactory.rowMeasurePolicy(ArrangementConstants.a, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, rowPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, localMap);
                ae4.setCompositeKeyHash(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, materialized);
                MaterialText.Text("En cola\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).b.labelMedium, composerImpl, 6, 0, 131070);
                Spacer.a(composerImpl, SizeModifierHelpers.width(baseModifier, 8.0F));
                // The same flag move as in the progress branch hands onCancel's field to the
                // button.
                CatalogCardParts.cancelDownloadButton(onCancel, composerImpl, dirty >> 12 & 0xe);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (statusKind instanceof DownloadFailed) {
                composerImpl.startReplaceGroup(-1051621876);
                ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, columnPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, localMap);
                ae4.setCompositeKeyHash(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, materialized);
                // message may be null; the text below handles that case.
                String message = ((DownloadFailed) statusKind).message;
                // A null message shows as "desconocido".
                String errorText = "Error: ".concat(message == null ? "desconocido" : message);
                CompositionLocalKey localTheme = MaterialThemeLocal.key;
                TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.bodySmall;
                MaterialText.Text(errorText, null, ((MaterialThemeValues) composerImpl.consume(localTheme)).a.error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composerImpl, 0, 0, 131066);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 6.0F));
                // The same button helper and flag arithmetic as the update prompt; only the label
                // differs, and pressing it calls onDownload.
                ColumnIndexLookup.n("Reintentar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (statusKind instanceof DownloadCancelled) {
                composerImpl.startReplaceGroup(-1051162549);
                ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, columnPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, localMap);
                ae4.setCompositeKeyHash(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, materialized);
                MaterialText.Text("Cancelado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).b.labelMedium, composerImpl, 6, 0, 131070);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 6.0F));
                // dirty >> 9 & 0xe moves onDownload's field into the first argument's field.
                MaterialButtons.b(onDownload, null, false, null, null, null, null, null, a25.downloadAgainLabel, composerImpl,
                        dirty >> 9 & 0xe | 0x30000000, 510);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // Only DownloadIdle or DownloadCompleted reach the download button. Any other
                // status type goes to ThrowHelpers.throwNoWhenBranchMatched().
                if (!(statusKind instanceof DownloadIdle) && !completed) {
                    composerImpl.startReplaceGroup(381669712);
                    composerImpl.end(false);
                    ThrowHelpers.throwNoWhenBranchMatched();
                    return;
                }
                composerImpl.startReplaceGroup(-1050849976);
                // No layout node wraps this button, so a single end closes its replace group.
                ColumnIndexLookup.n("Descargar", true, onDownload, composerImpl, dirty >> 3 & 0x380 | 0x36);
                composerImpl.end(false);
            }
        } else {
            // Nothing changed and no restart was forced, so the previous output is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        // Reached after every branch that does not return early, and after a skip, so a restart
        // lambda is always stored.
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new DownloadStatusRestart(installed, updateAvailable, statusKind, onDownload, onCancel, changed, (byte) 2);
        }
    }

    /** Measures one line of a flow row or column and places its children. */
    public static final MeasureResultType measureLine(FlowLineMeasurePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax,
            int crossAxisMax, int spacing, MeasureScopeType scope, List measurables, PlaceableNode[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffsets, int currentLineIndex) {
        // spacing is widened to long so that (weighted children - 1) * spacing further down cannot
        // overflow int.
        long spacingLong = spacing;
        // count is the number of children on this line; childSizes and mainAxisPositions are
        // indexed from 0 at startIndex.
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
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
            float weight = oe6.K(oe6.J(child));
            // A weight above 0 marks a weighted child, measured only in the second pass.
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                // remaining can go negative once fixed children overflow the line; it is clamped
                // before it is used as a size.
                int remaining = mainAxisMax - fixedSpace;
                PlaceableNode placeable = placeables[index];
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
                // A reused placeable is read in the same way as a fresh one, so earlier
                // measurements count towards the line.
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
                // fixedSpace includes the gap after this child; the last gap is removed again
                // below when no weighted child follows.
                fixedSpace += mainSize + lastSpacing;
                // crossAxisSpace keeps the largest cross size seen so far, which sets the line's
                // height.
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
            // The division is done in float: 192 over a total weight of 3 gives 64 per unit of
            // weight.
            float weightUnitSpace = remainingToTarget / totalWeight;
            // Subtracting every child's rounded share leaves only the rounding error in
            // remainingToTarget. Children with weight 0 round to 0 and subtract nothing.
            for (int index = startIndex; index < endIndex; index++) {
                // Example of a negative error: two weights of 1 sharing 3 pixels round 1.5 up to 2
                // each, so the error is -1. The first child then gets 1 and the second 2, together
                // exactly 3.
                remainingToTarget -= (long) Math.round(oe6.K(oe6.J((IntrinsicMeasurable) measurables.get(index))) * weightUnitSpace);
            }
            int weightedChildrenSpace = 0;
            for (int index = startIndex; index < endIndex; index++) {
                // Every child still without a placeable must be a weighted one, because the first
                // pass filled in all the others.
                if (placeables[index] == null) {
                    IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(index);
                    RowColumnParentData data = oe6.J(child);
                    float weight = oe6.K(data);
                    if (!(weight > 0.0F)) {
                        IllegalStateErrors.throwIllegalStateException("All weights <= 0 should have placeables");
                    }
                    // The rounding error is handed out one pixel per child, in order, until it is
                    // used up. Example: 100 px over three weights of 1 gives 33.33 per unit, and
                    // the rounded shares of 33 leave 1. The first weighted child gets 34 and the
                    // others 33. A negative error takes one pixel away per child instead.
                    int remainderUnit = Long.signum(remainingToTarget);
                    int weightedSize = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingToTarget -= (long) remainderUnit;
                    // childMain is never negative, so taking one pixel away cannot push a zero
                    // share below 0.
                    int childMain = Math.max(0, weightedSize);
                    // When data is null or data.b is true, the child's minimum equals childMain,
                    // so its size is fixed. Otherwise its minimum is 0. An unbounded childMain is
                    // never used as a minimum.
                    PlaceableNode placeable = child.x(policy.c(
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
            // When the fixed children alone overflow, available is negative and this clamp wins
            // over the one above, so weightedSpace plus fixedSpace comes out exactly at
            // mainAxisMax.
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

    /**
     * Draws one catalog card: a header with an accent-tinted icon, the model name and id, a
     * wrapping row of chips for size, memory, accelerators, context and supported inputs, an
     * optional description, and then DownloadStatusContent for the actions. The accent is chosen
     * from the model name. The catalog fields come from item.model, the description from
     * item.details, and the install and download state from item itself.
     */
    public static final void ModelCard(CatalogModelItem item, NoArgFunction onDownload, NoArgFunction onCancel, ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(952641588);
        int dirty;
        // Fields: item bits 1-3, onDownload 4-6, onCancel 7-9. Bit 3 of changed chooses
        // composerImpl.h over composerImpl.f for item.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(item) : composerImpl.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDownload) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 256 : 128;
        }
        // 146 is 0x92 under mask 0x93: all three fields read 2 (unchanged) and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            CatalogModelDto model = item.model;
            DefaultConfigDto defaultConfig = model.getDefaultConfig();
            CompositionLocalKey localTheme = MaterialThemeLocal.key;
            // The color scheme is read once and used for the card surface and the secondary texts.
            ColorSchemeValues colorScheme = ((MaterialThemeValues) composerImpl.consume(localTheme)).a;
            // The checks run in the order gemma, qwen, deepseek, and the first that holds picks
            // the accent. A name matching none gets Teal.
            AccentColor accent = StringsKt.contains(model.getName(), "gemma", true) ? AccentColor.Blue
                    : StringsKt.contains(model.getName(), "qwen", true) ? AccentColor.Purple
                    : StringsKt.contains(model.getName(), "deepseek", true) ? AccentColor.Indigo : AccentColor.Teal;
            EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
            // The card is built as: full width, clipped to 22-radius corners, surface background,
            // a 1-wide outline border with the same corners, then 16 of padding inside.
            ComposeModifier cardModifier = y41.padding(ps3.border(a25.background(vx4.clip(SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), RoundedCornerShapes.a(22.0F)), colorScheme.surface,
                    emptyBlock), 1.0F, CatalogCardParts.outlineColor(composerImpl), RoundedCornerShapes.a(22.0F)), 16.0F);
            AlignmentHorizontal startAlignment = AlignmentConstants.L;
            VerticalArrangement verticalArrangement = ArrangementConstants.c;
            ColumnLayoutPolicy cardPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
            int cardKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues cardLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier cardMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetterLambda setMeasurePolicy = ud2.SetMeasurePolicy;
            UpdaterSteps.set(composerImpl, setMeasurePolicy, cardPolicy);
            NodePropertySetterLambda setLocalMap = ud2.SetResolvedCompositionLocals;
            UpdaterSteps.set(composerImpl, setLocalMap, cardLocalMap);
            Integer boxedKeyHash = cardKeyHash;
            NodeSetterLambda setCompositeKeyHash = ud2.SetCompositeKeyHash;
            UpdaterSteps.set(composerImpl, setCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            NodePropertySetterLambda setModifier = ud2.SetModifier;
            UpdaterSteps.set(composerImpl, setModifier, cardMaterialized);
            AlignmentVertical centerVertically = AlignmentConstants.J;
            // The header row spaces its children by 12 and centers them vertically.
            RowLayoutPolicy headerPolicy = RowPolicyFactory.rowMeasurePolicy(new on(12.0F, new SpacedByAlignment((byte) 6)), centerVertically, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues headerLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier headerMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, setMeasurePolicy, headerPolicy);
            UpdaterSteps.set(composerImpl, setLocalMap, headerLocalMap);
            ae4.setCompositeKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            UpdaterSteps.set(composerImpl, setModifier, headerMaterialized);
            AppIconSet rowScope = AppIconSet.a;
            // defaults 4 lacks bit 0x10, so the 24 passed for iconSize is used rather than
            // TintedIcon's default of 22; the box is 44.
            TintedIcon(MergedLibraryStatics.modelIcon(), accent, null, 44.0F, 24.0F, composerImpl, 27648, 4);
            // Weight 1 with fill lets the title column take the width the icon leaves.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnLayoutPolicy titlePolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
            int titleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues titleLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier titleMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, setMeasurePolicy, titlePolicy);
            UpdaterSteps.set(composerImpl, setLocalMap, titleLocalMap);
            ae4.setCompositeKeyHash(titleKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            UpdaterSteps.set(composerImpl, setModifier, titleMaterialized);
            String name = model.getName();
            TextStyleBase titleStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.titleMedium;
            MaterialText.Text(name, null, 0L, 0L, FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0,
                    131006);
            // A blank id shows no second line under the name.
            if (!StringsKt.isBlank(model.getModelId())) {
                composerImpl.startReplaceGroup(746793752);
                String modelId = model.getModelId();
                TextStyleBase captionStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.labelSmall;
                MaterialText.Text(modelId, null, colorScheme.onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composerImpl,
                        0, 24960, 110586);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(747124894);
                composerImpl.end(false);
            }
            // The two ends close the title column and then the header row.
            composerImpl.end(true);
            composerImpl.end(true);
            // chips is filled in display order and passed through KotlinCollections.m before the
            // FlowRow reads it.
            MutableListBuilder chips = KotlinCollections.u();
            // Chips keep a fixed order: size, RAM, accelerators, context, Texto, then Imagen and
            // Audio when supported. Numeric chips are left out when their value is 0 or less.
            // Texto is always added.
            if (model.getSizeInBytes() > 0L) {
                String sizeText = formatByteSize(model.getSizeInBytes());
                AccentColor chipColor = AccentColor.Blue;
                chips.add(new PairValue(sizeText, chipColor));
            }
            if (model.getMinDeviceMemoryInGb() > 0) {
                String memoryText = OutlinedHelpers.i("RAM ", model.getMinDeviceMemoryInGb(), " GB");
                AccentColor chipColor = AccentColor.Orange;
                chips.add(new PairValue(memoryText, chipColor));
            }
            // Accelerators are split on ',' and upper-cased with Locale.ROOT, so the text does not
            // depend on the device language. Entries for which isBlank holds are dropped before
            // joining with '/'. For example, "gpu,cpu" becomes "GPU/CPU".
            Iterable accelerators = StringsKt.split(defaultConfig.getAccelerators(), new char[]{','}, false, 0);
            ArrayList normalized = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(accelerators, 10));
            for (String accelerator : (Iterable<String>) accelerators) {
                String upper = StringsKt.trim(accelerator).toString().toUpperCase(Locale.ROOT);
                normalized.add(upper);
            }
            ArrayList nonBlank = new ArrayList<>();
            for (Object entry : normalized) {
                if (!StringsKt.isBlank((String) entry)) {
                    nonBlank.add(entry);
                }
            }
            // An empty or all-blank accelerators string joins to an empty text, and no chip is
            // added.
            String acceleratorText = ListHelpers.v0(nonBlank, "/", null, null, null, 62);
            if (!StringsKt.isBlank(acceleratorText)) {
                AccentColor chipColor = AccentColor.Slate;
                chips.add(new PairValue(acceleratorText, chipColor));
            }
            if (defaultConfig.getMaxTokens() > 0) {
                // Example: 4096 gives Contexto 4096. This chip reads maxTokens from defaultConfig.
                String contextText = "Contexto " + defaultConfig.getMaxTokens();
                AccentColor chipColor = AccentColor.Teal;
                chips.add(new PairValue(contextText, chipColor));
            }
            AccentColor textColor = AccentColor.Purple;
            chips.add(new PairValue("Texto", textColor));
            if (model.getLlmSupportImage()) {
                AccentColor chipColor = AccentColor.Pink;
                chips.add(new PairValue("Imagen", chipColor));
            }
            if (model.getLlmSupportAudio()) {
                AccentColor chipColor = AccentColor.Red;
                chips.add(new PairValue("Audio", chipColor));
            }
            MutableListBuilder builtChips = KotlinCollections.m(chips);
            Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 12.0F));
            // Chips wrap with 6 between them on both axes; ChipsContentLambda of kind 6 draws them
            // in list order.
            FlowRow.d(null, new on(6.0F, new SpacedByAlignment((byte) 6)), new on(6.0F, new SpacedByAlignment((byte) 6)), null, 0, 0,
                    e11.rememberComposableLambda(820383567, new ChipsContentLambda(builtChips, (byte) 6), composerImpl), composerImpl, 1573296);
            // The combiner sets a blank description to null, so this test also guards against
            // details built elsewhere.
            String description = item.details.getDescription();
            if (description != null && !StringsKt.isBlank(description)) {
                composerImpl.startReplaceGroup(-666875380);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 10.0F));
                TextStyleBase bodyStyle = ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).b.bodySmall;
                MaterialText.Text(description, null, colorScheme.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composerImpl, 0, 0, 131066);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-666648584);
                composerImpl.end(false);
            }
            Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 14.0F));
            // dirty << 6 & 0xfc00 moves onDownload (bits 4-6) and onCancel (bits 7-9) into
            // DownloadStatusContent's fields at bits 10-12 and 13-15. The first three fields stay
            // 0, so they are filled from the composer there.
            DownloadStatusContent(item.installed, item.updateAvailable, item.downloadStatus, onDownload, onCancel,
                    composerImpl, dirty << 6 & 0xfc00);
            // Closes the card column opened at the top.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new ModelCardRestart(item, onDownload, onCancel, changed, (byte) 16);
        }
    }

    public static final int mainAxisSize(LazyLayoutInfo layoutInfo, oe4 orientation) {
        // Vertical reads the low 32 bits of layoutInfo.r; any other orientation reads the high 32
        // bits, keeping their sign.
        return (int) (orientation == oe4.Vertical ? layoutInfo.r & 0xffffffffL : layoutInfo.r >> 32);
    }

    public static void writeIntLe(byte[] buf, int value, int index) {
        // Little-endian: 0x11223344 is stored as 44 33 22 11. All of index to index + 3 must be in
        // range.
        buf[index] = (byte) value;
        // After the cast to byte only the low 8 bits are kept, so >>> and >> would give the same
        // byte here.
        buf[index + 1] = (byte) (value >>> 8);
        buf[index + 2] = (byte) (value >>> 16);
        buf[index + 3] = (byte) (value >>> 24);
    }

    public static final void clearSlot(SlotWriter writer, int index, Object expected) {
        int slot = writer.g(index);
        Object[] slots = writer.c;
        // The slot is reset to ComposerEmpty.a before the check, so it is cleared even when previous does
        // not match expected.
        Object previous = slots[slot];
        slots[slot] = ComposerEmpty.a;
        if (expected == previous) {
            return;
        }
        // The error call gets a message naming both the expected and the found value, after the
        // slot has already been cleared.
        ComposeRuntimeErrors.a("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Draws an icon inside a box of side size with corners rounded to 30% of it, filled with the
     * accent's container color; the icon has side iconSize and the accent's tint. ModelCard calls
     * it for the card header.
     */
    public static final void TintedIcon(ImageVector icon, AccentColor accent, ComposeModifier modifier, float size, float iconSize,
            ComposerApi composer, int changed, int defaults) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(323300975);
        // icon's field is always asked of the composer, whatever the caller passed in changed.
        int dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            // The accent is compared by ordinal, so the same enum constant never counts as
            // changed.
            dirty |= composerImpl.changed(accent.ordinal()) ? 32 : 16;
        }
        // 0x180 sets modifier's field (bits 7-9) without asking the composer; size's field stays
        // as the caller passed it.
        int dirtyAll = dirty | 0x180;
        // Bit 4 of defaults (0x10) means iconSize was not passed. Its field is then marked as
        // given, and 22 is used.
        int iconSizeDefault = defaults & 0x10;
        if (iconSizeDefault != 0) {
            dirtyAll = dirty | 0x6180;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composerImpl.changed(iconSize) ? 16384 : 8192;
        }
        ComposeModifier usedModifier;
        // 9362 under mask 0x2493 is the same all-unchanged test as in DownloadStatusContent.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (iconSizeDefault != 0) {
                iconSize = 22.0F;
            }
            EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
            ComposeModifier sized = SizeModifierHelpers.size(baseModifier, size);
            // accentChanged moves accent's field (bits 4-6) to the first field for the color
            // lookups.
            int accentChanged = dirtyAll >> 3 & 0xe;
            // The corner radius is 30% of size: 13.2 for the size of 44 passed by ModelCard.
            ComposeModifier background = a25.background(sized, accent.container_WaAFU9c(composerImpl, accentChanged), RoundedCornerShapes.a(0.3F * size));
            BoxLayoutPolicy boxPolicy = BoxComposable.maybeCachedBoxMeasurePolicy(AlignmentConstants.D, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, background);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeImpl.m0);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, ud2.SetMeasurePolicy, boxPolicy);
            UpdaterSteps.set(composerImpl, ud2.SetResolvedCompositionLocals, localMap);
            Integer boxedKeyHash = keyHash;
            UpdaterSteps.set(composerImpl, ud2.SetCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            UpdaterSteps.set(composerImpl, ud2.SetModifier, materialized);
            AppIconSet boxScope = AppIconSet.a;
            ImageVector scopedIcon = AppIconSet.a(icon, false);
            // The tint and the container color read the same moved accent field.
            long tint = accent.tint_WaAFU9c(composerImpl, accentChanged);
            IconComposable.Icon(scopedIcon, SizeModifierHelpers.size(baseModifier, iconSize), tint, composerImpl, 48);
            composerImpl.end(true);
            // After the body runs the restart lambda gets the base modifier; after a skip it gets
            // the modifier that was passed in.
            usedModifier = baseModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            // iconSize holds the value after defaults, 22 when it was omitted.
            restartScope.updateScope = new TintedIconRestart(icon, accent, usedModifier, size, iconSize, changed, defaults);
        }
    }

    public static final void removeRange(List list, int start, int end) {
        int index = binarySearchStart(list, start);
        // The negative result is turned back into the insertion point. Removal starts at an entry
        // whose b equals start, or else at the first one greater.
        if (index < 0) {
            // index = -(index + 1): -3 becomes 2, the insertion point.
            index++;
            index = -index;
        }
        // Entries are removed while their b is below end, so start is inclusive and end exclusive.
        // The list must be sorted by b.
        while (index < list.size() && ((Invalidation) list.get(index)).b < end) {
            // Each removal shifts later entries down, so index stays where it is until an entry at
            // or past end is reached.
            Invalidation removed = (Invalidation) list.remove(index);
        }
    }

    /**
     * Renders a list through MarkdownList, taking its marker and content modifiers from the slot
     * table unless given, and building the marker lambda from the bullet handler in
     * MarkdownLocals.a, the text style and the depth.
     */
    public static final void MarkdownListBlock(String content, AstNode node, TextStyleBase style, int depth, AnyFunction1 markerModifier,
            AnyFunction1 contentModifier, ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-616095724);
        // 0x36000 sets the fields of markerModifier and contentModifier (bits 13-18) without
        // asking the composer.
        int dirty = changed | (composerImpl.changed(content) ? 4 : 2) | (composerImpl.changed(node) ? 32 : 16)
                | (composerImpl.changed(style) ? 256 : 128) | (composerImpl.changed(depth) ? 2048 : 1024) | 0x36000;
        AnyFunction1 usedMarkerModifier;
        AnyFunction1 usedContentModifier;
        // 74898 is 0x12492 under mask 0x12493: every field reads unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.startDefaults();
            // The passed modifiers are kept only when bit 0 of changed is set and composerImpl.getDefaultsInvalid()
            // is false. Otherwise the stored MarkdownListModifiers instances are used, created the first time the
            // slot holds ComposerEmpty.a.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                usedMarkerModifier = markerModifier;
                usedContentModifier = contentModifier;
            } else {
                // Two rememberedValue reads in a row use consecutive slots, so the marker modifier
                // and the content modifier must always be read in this order.
                Object cachedMarker = composerImpl.rememberedValue();
                EmptySlot empty = ComposerEmpty.a;
                if (cachedMarker == empty) {
                    cachedMarker = new MarkdownListModifiers((byte) 8);
                    composerImpl.updateRememberedValue(cachedMarker);
                }
                usedMarkerModifier = (AnyFunction1) cachedMarker;
                Object cachedContent = composerImpl.rememberedValue();
                if (cachedContent == empty) {
                    cachedContent = new MarkdownListModifiers((byte) 9);
                    composerImpl.updateRememberedValue(cachedContent);
                }
                usedContentModifier = (AnyFunction1) cachedContent;
            }
            composerImpl.endDefaults();
            BulletHandler markerHandler = (BulletHandler) composerImpl.consume(MarkdownLocals.a);
            // The flags keep content (bits 1-3) and node (4-6) as they are and move depth's field
            // from bits 10-12 to 7-9 with >> 3 & 0x380. 0x6c00 and 0x30000 fill the fields of the
            // two modifiers and the marker lambda. The style is not passed on as an argument; it
            // reaches the marker through its lambda.
            MarkdownList(content, node, depth, usedMarkerModifier, usedContentModifier,
                    e11.rememberComposableLambda(2129160445, new MarkdownListMarker(markerHandler, content, depth, style, (byte) 1), composerImpl),
                    composerImpl, dirty >> 3 & 0x380 | (dirty & 0xe | 0x30000 | dirty & 0x70) | 0x6c00);
        } else {
            composerImpl.skipToGroupEnd();
            usedMarkerModifier = markerModifier;
            usedContentModifier = contentModifier;
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MarkdownBlockRestart(content, node, style, depth, usedMarkerModifier, usedContentModifier, changed,
                    (byte) 1);
        }
    }

    /** Removes a key from the registry held in the shared state, relinking its neighbours. */
    public static void unregister(RecomposerInfoImpl key) {
        MutableStateFlow<Object> state;
        PersistentOrderedSet current;
        PersistentOrderedSet updated;
        // The step repeats on a fresh read of RecomposerImpl.z until current == updated or state.compareAndSet(current,
        // updated) returns true. This way every change is derived from one snapshot of the state.
        do {
            state = RecomposerImpl.z;
            // current is one immutable snapshot; each map below is built from it, and the shared
            // state changes only through compareAndSet.
            current = (PersistentOrderedSet) state.getValue();
            PersistentHashMap map = current.z;
            PersistentOrderedSetLinks links = (PersistentOrderedSetLinks) map.get(key);
            // A key that is not in the map leaves the state as it is, which also ends the loop.
            if (links == null) {
                updated = current;
            } else {
                Object previous = links.a;
                Object next = links.b;
                TrieNode root = map.b;
                // A null key hashes to 0, so null is removed like any other key.
                TrieNode newRoot = root.v(key != null ? key.hashCode() : 0, 0, key);
                // The count drops by one only when the root changes. A null root after removal
                // switches to PersistentHashMap.z.
                if (root != newRoot) {
                    if (newRoot == null) {
                        map = PersistentHashMap.z;
                    } else {
                        map = new PersistentHashMap(newRoot, map.n - 1);
                    }
                }
                // ud2.N marks a missing neighbour. Each neighbour is relinked around the removed
                // key: the previous entry now points on to next, and the next entry back to
                // previous. Both lookups run on the map with the key already gone.
                ud2 none = ud2.N;
                if (previous != none) {
                    PersistentOrderedSetLinks previousLinks = (PersistentOrderedSetLinks) map.get(previous);
                    map = map.g(previous, new PersistentOrderedSetLinks(previousLinks.a, next));
                }
                if (next != none) {
                    PersistentOrderedSetLinks nextLinks = (PersistentOrderedSetLinks) map.get(next);
                    map = map.g(next, new PersistentOrderedSetLinks(previous, nextLinks.b));
                }
                // A key with no previous entry was first, so next takes its place. A key with no
                // next entry was last, so previous becomes last. Removing the only entry leaves
                // both as ud2.N.
                Object first = previous != none ? current.b : next;
                if (next != none) {
                    previous = current.n;
                }
                updated = new PersistentOrderedSet(first, previous, map);
            }
        } while (current != updated && !state.compareAndSet(current, updated));
    }

    /**
     * Draws one list item as a row: a marker box, holding either the marker or, for a task item,
     * the checkbox component, followed by a column in which each child of the item is drawn by
     * MarkdownListEntry. Its flags need two ints because ten fields fill the first.
     */
    public static final void MarkdownListItem(String content, AstNode node, AstNode listNode, int index, int startNumber,
            int depth, MarkdownComponents components, MarkdownTypography typography, MarkdownDimens dimens, AnyFunction1 markerModifier, AnyFunction1 contentModifier,
            ComposableLambdaImpl marker, ComposerApi composer, int changed, int changed1) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1187627634);
        int dirty;
        // Fields in changed: content, node, listNode, index, startNumber, depth, components,
        // typography, dimens and markerModifier, 3 bits each from bit 1. changed1 holds
        // contentModifier and marker.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(node) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(listNode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(index) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(startNumber) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(depth) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(components) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(typography) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(dimens) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composerImpl.changedInstance(markerModifier) ? 536870912 : 268435456)
                : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(contentModifier) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The ternary is written the other way round but still gives 32 for changed and 16 for
        // unchanged.
        int dirty1All = (changed1 & 0x30) == 0 ? dirty1 | (!composerImpl.changedInstance(marker) ? 16 : 32) : dirty1;
        // 306783378 is 0x12492492 under mask 0x12492493, meaning all ten fields are unchanged;
        // (dirty1All & 0x13) != 18 tests the two fields of the second int.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x13) != 18)) {
            // Only a second child of type GfmTokenTypes.d is used as a checkbox; otherwise the marker is
            // drawn.
            AstNode checkbox = (AstNode) ListHelpers.q0(node.a(), 1);
            if (checkbox == null || !Intrinsics.areEqual(checkbox.a, GfmTokenTypes.d)) {
                checkbox = null;
            }
            ElementType listType = listNode.a;
            // prefix is looked up only for list types vx4.e and vx4.d; other lists pass null to
            // the marker.
            AstNode prefix = Intrinsics.areEqual(listType, vx4.e) ? ColumnIndexLookup.D(node, MarkdownTokenTypes.O)
                    : Intrinsics.areEqual(listType, vx4.d) ? ColumnIndexLookup.D(node, MarkdownTokenTypes.L) : null;
            Object cachedSemantics = composerImpl.rememberedValue();
            if (cachedSemantics == ComposerEmpty.a) {
                // The semantics lambda is created once and then taken from the slot table.
                cachedSemantics = new MarkdownListModifiers((byte) 10);
                composerImpl.updateRememberedValue(cachedSemantics);
            }
            AnyFunction1 semantics = (AnyFunction1) cachedSemantics;
            // The row is full width with 4 of padding above and below.
            ComposeModifier rowModifier = y41.padding(SizeModifierHelpers.fillMaxWidth(SemanticsModifiers.semantics(EmptyModifierCompanion.b, false, semantics), 1.0F), 0.0F, 4.0F, 0.0F, 4.0F, 5);
            RowLayoutPolicy rowPolicy = RowPolicyFactory.rowMeasurePolicy(ArrangementConstants.a, AlignmentConstants.I, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues rowLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier rowMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetterLambda setMeasurePolicy = ud2.SetMeasurePolicy;
            UpdaterSteps.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodePropertySetterLambda setLocalMap = ud2.SetResolvedCompositionLocals;
            UpdaterSteps.set(composerImpl, setLocalMap, rowLocalMap);
            Integer boxedKeyHash = rowKeyHash;
            NodeSetterLambda setCompositeKeyHash = ud2.SetCompositeKeyHash;
            UpdaterSteps.set(composerImpl, setCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            NodePropertySetterLambda setModifier = ud2.SetModifier;
            UpdaterSteps.set(composerImpl, setModifier, rowMaterialized);
            MarkdownRowScope rowScope = MarkdownRowScope.a;
            // markerModifier and contentModifier each turn the row scope into a modifier, for the
            // marker box and the content column.
            ComposeModifier markerBoxModifier = (ComposeModifier) markerModifier.invoke(rowScope);
            BoxLayoutPolicy boxPolicy = BoxComposable.maybeCachedBoxMeasurePolicy(AlignmentConstants.z, false);
            int markerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues markerLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier markerMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, markerBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, setMeasurePolicy, boxPolicy);
            UpdaterSteps.set(composerImpl, setLocalMap, markerLocalMap);
            ae4.setCompositeKeyHash(markerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            UpdaterSteps.set(composerImpl, setModifier, markerMaterialized);
            if (checkbox != null) {
                composerImpl.startReplaceGroup(-1636008968);
                PairValue[] extras = new PairValue[1];
                Integer nextDepth = depth + 1;
                // Nested content gets depth + 1 through the "markdown_list_depth" extra.
                extras[0] = new PairValue("markdown_list_depth", nextDepth);
                MarkdownExtras extraMap = ct6.R(extras);
                MarkdownComponentModel componentModel = new MarkdownComponentModel(content, checkbox, typography, extraMap);
                components.u.invoke(componentModel, composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1635656746);
                // marker gets index, startNumber and prefix. dirtyAll >> 9 & 0x7e moves the index
                // and startNumber fields from bits 10-15 to 1-6, and dirty1All << 6 & 0x1c00 moves
                // marker's own field into bits 10-12.
                marker.E(index, startNumber, prefix, composerImpl, dirtyAll >> 9 & 0x7e | dirty1All << 6 & 0x1c00);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            ComposeModifier contentColumnModifier = (ComposeModifier) contentModifier.invoke(rowScope);
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(ArrangementConstants.c, AlignmentConstants.L, composerImpl, 0);
            int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues contentLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier contentMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, contentColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, setMeasurePolicy, columnPolicy);
            UpdaterSteps.set(composerImpl, setLocalMap, contentLocalMap);
            ae4.setCompositeKeyHash(contentKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            UpdaterSteps.set(composerImpl, setModifier, contentMaterialized);
            composerImpl.startReplaceGroup(1146309990);
            // Every child of the item node goes to MarkdownListEntry, in order.
            for (AstNode child : (List<AstNode>) node.a()) {
                int shifted = dirtyAll >> 9;
                MarkdownListEntry(child, content, depth, components, typography, composerImpl,
                        shifted & 0xe000 | (dirtyAll << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00));
            }
            composerImpl.end(false);
            composerImpl.end(true);
            // The three ends close the children's group, the content column and the row.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MarkdownListItemRestart(content, node, listNode, index, startNumber, depth, components, typography, dimens,
                    markerModifier, contentModifier, marker, changed, changed1);
        }
    }

    /**
     * Example: segments a, my-pkg and B render as a.`my-pkg`.B.
     */
    public static final String renderFqName(FqName fqName) {
        List segments = FqName.f(fqName);
        StringBuilder builder = new StringBuilder();
        // Segments are joined with '.', and each is escaped on its own, so only segments that need
        // it get backticks.
        for (ReflectName segment : (List<ReflectName>) segments) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeName(segment));
        }
        return builder.toString();
    }

    /**
     * Lays out a list node as a column indented by its depth, numbers its items from the digits
     * that start the first item, and hands each item to MarkdownListItem with its position among
     * the items.
     */
    public static final void MarkdownList(String content, AstNode node, int depth, AnyFunction1 markerModifier, AnyFunction1 contentModifier,
            ComposableLambdaImpl marker, ComposerApi composer, int changed) {
        ElementType listItemType = vx4.f;
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-782284046);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(node) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(depth) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(markerModifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(contentModifier) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composerImpl.changedInstance(marker) ? 131072 : 65536) : dirty;
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            // dimens, components and typography come from composition locals and are passed down
            // as arguments, so the items draw with the same values.
            MarkdownDimens dimens = (MarkdownDimens) composerImpl.consume(MarkdownLocals.f);
            MarkdownComponents components = (MarkdownComponents) composerImpl.consume(MarkdownLocals.m);
            MarkdownTypography typography = (MarkdownTypography) composerImpl.consume(MarkdownLocals.e);
            // Each nesting level indents by dimens.a, so depth 0 adds no start padding.
            float indent = dimens.a * depth;
            ComposeModifier padded = y41.padding(EmptyModifierCompanion.b, indent, 4.0F, 0.0F, 4.0F, 4);
            ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(ArrangementConstants.c, AlignmentConstants.L, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, padded);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeImpl.m0);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, ud2.SetMeasurePolicy, columnPolicy);
            UpdaterSteps.set(composerImpl, ud2.SetResolvedCompositionLocals, localMap);
            Integer boxedKeyHash = keyHash;
            UpdaterSteps.set(composerImpl, ud2.SetCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            UpdaterSteps.set(composerImpl, ud2.SetModifier, materialized);
            // The start number comes from the leading digits of the first list item's text, so "3.
            // item" starts at 3. With no item, no text or no number read, numbering starts at 1.
            AstNode firstItem = ColumnIndexLookup.D(node, listItemType);
            int firstNumber;
            if (firstItem != null) {
                String itemText = yv6.T(firstItem, content);
                if (itemText != null) {
                    int length = itemText.length();
                    for (int position = 0; position < length; position++) {
                        // Example: 12) item keeps 12. Text that starts with a non-digit becomes
                        // empty, toIntOrNull gives null, and numbering starts at 1; so does a
                        // number too large for an int.
                        if (!Character.isDigit(itemText.charAt(position))) {
                            itemText = itemText.substring(0, position);
                            break;
                        }
                    }
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(itemText);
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
            composerImpl.startReplaceGroup(1054034894);
            Iterator iterator = node.a().iterator();
            int itemIndex = 0;
            while (iterator.hasNext()) {
                AstNode child = (AstNode) iterator.next();
                // Children of other types are skipped and do not advance itemIndex, so the
                // numbering has no gaps.
                if (Intrinsics.areEqual(child.a, listItemType)) {
                    composerImpl.startReplaceGroup(909500226);
                    MarkdownListItem(content, child, node, itemIndex, firstNumber, depth, components, typography, dimens,
                            markerModifier, contentModifier, marker, composerImpl,
                            dirtyAll << 18 & 0x70000000 | (dirtyAll & 0xe | dirtyAll << 3 & 0x380 | dirtyAll << 9 & 0x70000),
                            dirtyAll >> 12 & 0x7e);
                    itemIndex++;
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(910095085);
                    composerImpl.end(false);
                }
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MarkdownListRestart(content, node, depth, markerModifier, contentModifier, marker, changed);
        }
    }

    /** Returns the name as is, or wrapped in backticks when it is a keyword or not a plain identifier. */
    public static String escapeName(ReflectName name) {
        String asString = name.b();
        // Names in KotlinKeywords.a are always quoted. Other names stay bare only when every char is a
        // letter, digit or '_' and the first code point can start a Java identifier. "count" stays
        // as is; "my-name" and "1st" get backticks; an empty name becomes two backticks.
        if (!KotlinKeywords.a.contains(asString)) {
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

    public static final void MarkdownListEntry(AstNode node, String content, int depth, MarkdownComponents components, MarkdownTypography typography,
            ComposerApi composer, int changed) {
        // The component lambdas get a boxed 0 for changed, so they ask the composer about
        // everything.
        Integer zero = 0;
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-878038875);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(depth) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(components) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(typography) ? 16384 : 8192;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ElementType type = node.a;
            // Nested lists of type vx4.e or vx4.d go through components with depth + 1. All other
            // children go to vx4.c at the current depth.
            if (Intrinsics.areEqual(type, vx4.e)) {
                composerImpl.startReplaceGroup(-1305047211);
                PairValue[] extras = new PairValue[1];
                Integer nextDepth = depth + 1;
                extras[0] = new PairValue("markdown_list_depth", nextDepth);
                MarkdownExtras extraMap = ct6.R(extras);
                MarkdownComponentModel componentModel = new MarkdownComponentModel(content, node, typography, extraMap);
                components.o.invoke(componentModel, composerImpl, zero);
                composerImpl.end(false);
            } else if (Intrinsics.areEqual(type, vx4.d)) {
                composerImpl.startReplaceGroup(-1304693997);
                PairValue[] extras = new PairValue[1];
                Integer nextDepth = depth + 1;
                extras[0] = new PairValue("markdown_list_depth", nextDepth);
                MarkdownExtras extraMap = ct6.R(extras);
                MarkdownComponentModel componentModel = new MarkdownComponentModel(content, node, typography, extraMap);
                components.p.invoke(componentModel, composerImpl, zero);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1304352439);
                vx4.c(node, components, content, false, composerImpl,
                        dirty & 0xe | 0xc00 | dirty >> 6 & 0x70 | dirty << 3 & 0x380, 0);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MarkdownListEntryRestart(node, content, depth, components, typography, changed);
        }
    }

    /**
     * Each call builds a new LayoutLambdaModifier; nothing is remembered here.
     */
    public static final ComposeModifier lambdaModifier(x62 block) {
        return new LayoutLambdaModifier(block);
    }

    public static final void MarkdownBlock(String content, AstNode node, TextStyleBase style, int depth, AnyFunction1 markerModifier,
            AnyFunction1 contentModifier, ComposerApi composer, int changed) {
        // This works like MarkdownListBlock. It differs only in the MarkdownListModifiers tags (6 and 7 here) and in
        // reading the handler from MarkdownLocals.b.
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-930130971);
        int dirty = changed | (composerImpl.changed(content) ? 4 : 2) | (composerImpl.changed(node) ? 32 : 16)
                | (composerImpl.changed(style) ? 256 : 128) | (composerImpl.changed(depth) ? 2048 : 1024) | 0x36000;
        AnyFunction1 usedMarkerModifier;
        AnyFunction1 usedContentModifier;
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                usedMarkerModifier = markerModifier;
                usedContentModifier = contentModifier;
            } else {
                Object cachedMarker = composerImpl.rememberedValue();
                EmptySlot empty = ComposerEmpty.a;
                if (cachedMarker == empty) {
                    cachedMarker = new MarkdownListModifiers((byte) 6);
                    composerImpl.updateRememberedValue(cachedMarker);
                }
                usedMarkerModifier = (AnyFunction1) cachedMarker;
                Object cachedContent = composerImpl.rememberedValue();
                if (cachedContent == empty) {
                    cachedContent = new MarkdownListModifiers((byte) 7);
                    composerImpl.updateRememberedValue(cachedContent);
                }
                usedContentModifier = (AnyFunction1) cachedContent;
            }
            composerImpl.endDefaults();
            BulletHandler markerHandler = (BulletHandler) composerImpl.consume(MarkdownLocals.b);
            MarkdownList(content, node, depth, usedMarkerModifier, usedContentModifier,
                    e11.rememberComposableLambda(-1726535652, new MarkdownListMarker(markerHandler, content, depth, style, (byte) 0), composerImpl),
                    composerImpl, dirty >> 3 & 0x380 | (dirty & 0xe | 0x30000 | dirty & 0x70) | 0x6c00);
        } else {
            composerImpl.skipToGroupEnd();
            usedMarkerModifier = markerModifier;
            usedContentModifier = contentModifier;
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new MarkdownBlockRestart(content, node, style, depth, usedMarkerModifier, usedContentModifier, changed,
                    (byte) 0);
        }
    }

    public static final RegistryExtension findExtension(Collection extensions, RegistryExtensionType type) {
        RegistryExtension found = null;
        // Exactly one extension may report the given type. A second match goes to MutabilityChecks.q at once,
        // and no match goes there after the loop.
        for (RegistryExtension extension : (Collection<RegistryExtension>) extensions) {
            // Types are compared with equals through Intrinsics.areEqual, so distinct but equal
            // type objects count as a match.
            if (Intrinsics.areEqual(extension.getType(), type)) {
                if (found == null) {
                    found = extension;
                    continue;
                }
                MutabilityChecks.q(type, "Multiple extensions handle the same extension type: ");
                return null;
            }
        }
        if (found != null) {
            return found;
        }
        MutabilityChecks.q(type, "No extensions handle the extension type: ");
        return null;
    }

    /**
     * Builds the whole catalog screen from the view model's catalogUiState: a top bar with the
     * model count, the search field, a loading indicator, an error card, and then either an empty
     * message or the adaptive grid of model cards. The state is read through getValue at each use.
     * The query and refresh callbacks are remembered and rebuilt only for a new view model
     * instance, and the grid content when the state or the view model changes.
     */
    public static final void ModelCatalogScreen(NoArgFunction onBack, ModelCatalogViewModel viewModel, ComposerApi composer,
            int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(916711696);
        // 0x10 fills viewModel's field (bits 4-6) without asking the composer. It is cleared again
        // with ~0x70 once a view model is chosen.
        int dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed | 0x10;
        ModelCatalogViewModel usedViewModel;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.startDefaults();
            int dirtyAll;
            // With bit 0 of changed set and valid defaults, the view model given by the caller is
            // reused; otherwise one is resolved from the current ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyAll = dirty & ~0x70;
                usedViewModel = viewModel;
            } else {
                // Without a ViewModelStoreOwner this stops at SpacedByAlignment.throwIllegalStateException. The viewModel argument is
                // used only when bit 0 of changed is set and composerImpl.getDefaultsInvalid() is false, or when
                // the body is skipped.
                ViewModelStoreOwnerType owner = ViewModelStoreOwners.current(composerImpl);
                if (owner == null) {
                    SpacedByAlignment.throwIllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtrasType extras = qp2.defaultExtras(owner);
                hd5 koinScope = u53.a(composerImpl);
                usedViewModel = (ModelCatalogViewModel) sg7.resolveViewModel(l25.a.b(ModelCatalogViewModel.class),
                        owner.getViewModelStore(), extras, koinScope);
                dirtyAll = dirty & ~0x70;
            }
            composerImpl.endDefaults();
            ScreenViewEvents.a("catalog", "ModelCatalogScreen", composerImpl, 54);
            StateValue uiState = bt5.collectAsState(usedViewModel.catalogUiState, composerImpl);
            ComposeModifier screenModifier = KClassParameters.x(KClassParameters.B(SizeModifierHelpers.FillWholeMaxSize));
            AlignmentHorizontal startAlignment = AlignmentConstants.L;
            VerticalArrangement verticalArrangement = ArrangementConstants.c;
            ColumnLayoutPolicy screenPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
            int screenKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues screenLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier screenMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, screenModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetterLambda setMeasurePolicy = ud2.SetMeasurePolicy;
            UpdaterSteps.set(composerImpl, setMeasurePolicy, screenPolicy);
            NodePropertySetterLambda setLocalMap = ud2.SetResolvedCompositionLocals;
            UpdaterSteps.set(composerImpl, setLocalMap, screenLocalMap);
            Integer boxedKeyHash = screenKeyHash;
            NodeSetterLambda setCompositeKeyHash = ud2.SetCompositeKeyHash;
            UpdaterSteps.set(composerImpl, setCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            NodePropertySetterLambda setModifier = ud2.SetModifier;
            UpdaterSteps.set(composerImpl, setModifier, screenMaterialized);
            // The subtitle shows only when totalCount is above 0, e.g. "12 modelos disponibles".
            ct6.topBar("Cat\u00e1logo de modelos", onBack,
                    ((CatalogUiState) uiState.getValue()).totalCount > 0
                            ? ((CatalogUiState) uiState.getValue()).totalCount + " modelos disponibles" : null,
                    false, null, composerImpl, dirtyAll << 3 & 0x70 | 6, 24);
            EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
            // The header is capped by widthIn at 1100, then padded by 16 and 10.
            ComposeModifier headerModifier = y41.padding(CatalogCardParts.widthIn(baseModifier, 1100.0F), 16.0F, 10.0F);
            ColumnLayoutPolicy headerPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues headerLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier headerMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, setMeasurePolicy, headerPolicy);
            UpdaterSteps.set(composerImpl, setLocalMap, headerLocalMap);
            ae4.setCompositeKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            UpdaterSteps.set(composerImpl, setModifier, headerMaterialized);
            String query = ((CatalogUiState) uiState.getValue()).query;
            boolean viewModelChanged = composerImpl.changedInstance(usedViewModel);
            Object onQueryChange = composerImpl.rememberedValue();
            EmptySlot empty = ComposerEmpty.a;
            // A new SetQueryReference is built only for a new view model instance, so typing does
            // not recreate the callback.
            if (viewModelChanged || onQueryChange == empty) {
                onQueryChange = new SetQueryReference(1, usedViewModel, ModelCatalogViewModel.class, "setQuery",
                        "setQuery(Ljava/lang/String;)V", 0, (byte) 14);
                composerImpl.updateRememberedValue(onQueryChange);
            }
            // The field gets the search icon, a shape with 14-radius corners and full width; the
            // defaults value decides which of the remaining arguments are replaced inside
            // SearchField.
            SearchField(query, (AnyFunction1) (KFunctionMarker) onQueryChange, SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), false, null, null, a25.searchIcon, null,
                    null, null, null, true, 0, 0, RoundedCornerShapes.a(14.0F), null, composerImpl, 12583296, 12582912, 6160248);
            // The loading indicator sits under the search field and does not hide the grid.
            if (((CatalogUiState) uiState.getValue()).loading) {
                composerImpl.startReplaceGroup(1550017917);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 6.0F));
                CircularProgressIndicator.c(SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composerImpl, 6);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1550149574);
                composerImpl.end(false);
            }
            // The error card appears above the grid; CatalogErrorContent reads the error again
            // when it draws.
            if (((CatalogUiState) uiState.getValue()).error != null) {
                composerImpl.startReplaceGroup(1550216906);
                Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 6.0F));
                ct6.card(null, null, KotlinCollections.n(((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).a.errorContainer, 0L, composerImpl, 14), null,
                        e11.rememberComposableLambda(-327680448, new CatalogErrorContent(usedViewModel, uiState, (byte) 6), composerImpl), composerImpl, 196608,
                        27);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1550920358);
                composerImpl.end(false);
            }
            // Closes the header column; the empty message or the grid follows it.
            composerImpl.end(true);
            // The empty message replaces the grid only when there are no models and loading has
            // finished. While loading, an empty list still shows the grid.
            if (((CatalogUiState) uiState.getValue()).models.isEmpty()
                    && !((CatalogUiState) uiState.getValue()).loading) {
                composerImpl.startReplaceGroup(550174727);
                ComposeModifier emptyModifier = y41.padding(SizeModifierHelpers.fillMaxWidth(ColumnScopeType.fillMaxSize(), 1.0F), 24.0F);
                BoxLayoutPolicy boxPolicy = BoxComposable.maybeCachedBoxMeasurePolicy(AlignmentConstants.D, false);
                int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues boxLocalMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier boxMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, boxPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, boxLocalMap);
                ae4.setCompositeKeyHash(boxKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, boxMaterialized);
                ColumnLayoutPolicy centeredPolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, AlignmentConstants.M, composerImpl, 48);
                int centeredKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalValues centeredLocalMap = composerImpl.currentCompositionLocalMap();
                ComposeModifier centeredMaterialized = ComposeModifierCalls.materializeModifier(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UpdaterSteps.set(composerImpl, setMeasurePolicy, centeredPolicy);
                UpdaterSteps.set(composerImpl, setLocalMap, centeredLocalMap);
                ae4.setCompositeKeyHash(centeredKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                UpdaterSteps.set(composerImpl, setModifier, centeredMaterialized);
                // When StringsKt.isBlank(query) holds, the catalog message and a refresh button are shown.
                // Otherwise the query is quoted and no button is offered.
                String emptyText = StringsKt.isBlank(((CatalogUiState) uiState.getValue()).query)
                        ? "No hay modelos en el cat\u00e1logo."
                        : "No se encontraron modelos para \"" + ((CatalogUiState) uiState.getValue()).query
                                + "\".";
                CompositionLocalKey localTheme = MaterialThemeLocal.key;
                TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(localTheme)).b.bodyMedium;
                MaterialText.Text(emptyText, null, ((MaterialThemeValues) composerImpl.consume(localTheme)).a.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composerImpl, 0, 0, 131066);
                if (StringsKt.isBlank(((CatalogUiState) uiState.getValue()).query)) {
                    composerImpl.startReplaceGroup(700340899);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 12.0F));
                    boolean refreshChanged = composerImpl.changedInstance(usedViewModel);
                    Object onRefresh = composerImpl.rememberedValue();
                    // Remembered like the query callback, so it is rebuilt only for a new view
                    // model instance.
                    if (refreshChanged || onRefresh == empty) {
                        RefreshReference refresh = new RefreshReference(0, usedViewModel, ModelCatalogViewModel.class, "refresh", "refresh()V", 0,
                                (byte) 16);
                        composerImpl.updateRememberedValue(refresh);
                        onRefresh = refresh;
                    }
                    MaterialButtons.b((NoArgFunction) (KFunctionMarker) onRefresh, null, false, null, null, null, null, null, a25.refreshLabel, composerImpl,
                            805306368, 510);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(700496581);
                    composerImpl.end(false);
                }
                composerImpl.end(true);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(551091366);
                GridCellsAdaptive gridCells = new GridCellsAdaptive();
                // The 340 minimum cell size is checked against zero before the grid is built.
                if (DpValue.a(340.0F, 0.0F) <= 0) {
                    ArgumentErrors.a("Provided min size should be larger than zero.");
                }
                ComposeModifier gridModifier = CatalogCardParts.widthIn(ColumnScopeType.fillMaxSize(), 1100.0F);
                // Content padding of 16 and 8, and 10 between cells on both axes.
                PaddingValues contentPadding = new PaddingValues(16.0F, 8.0F, 16.0F, 8.0F);
                on verticalSpacing = new on(10.0F, new SpacedByAlignment((byte) 6));
                on horizontalSpacing = new on(10.0F, new SpacedByAlignment((byte) 6));
                // The grid content lambda is rebuilt when uiState or the view model changes.
                boolean gridChanged = composerImpl.changed(uiState) | composerImpl.changedInstance(usedViewModel);
                Object gridContent = composerImpl.rememberedValue();
                if (gridChanged || gridContent == empty) {
                    gridContent = new CatalogGridLambda(uiState, usedViewModel, (byte) 8);
                    composerImpl.updateRememberedValue(gridContent);
                }
                MergedLibraryStatics.lazyVerticalGrid(gridCells, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false,
                        null, (AnyFunction1) gridContent, composerImpl, 1772544);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            usedViewModel = viewModel;
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            // changed is the caller's original value; usedViewModel lets the restart reuse the
            // resolved view model instead of resolving it again.
            restartScope.updateScope = new CatalogScreenRestart((byte) 23, changed, onBack, usedViewModel);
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
        if (colorSpaceId == ColorSpaces.u.c) {
            return yv6.p0(color);
        }
        // Ids ColorSpaces.v and ColorSpaces.w are kept only from SDK 34, and ColorSpaces.x only from SDK 36. Below those
        // levels, and always for ColorSpaces.u, the color goes through yv6.p0. Any other id above 15 that
        // is kept is written back one lower in the same 6 bits, so 20 becomes 19.
        if (colorSpaceId != ColorSpaces.v.c && colorSpaceId != ColorSpaces.w.c || Build.VERSION.SDK_INT >= 34) {
            if (colorSpaceId == ColorSpaces.x.c && Build.VERSION.SDK_INT < 36) {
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

    public static int dimensionToPixels(ImageDimension dimension, ImageScale scale) {
        if (dimension instanceof ImagePixels) {
            return ((ImagePixels) dimension).a;
        }
        // A dimension that is not ImagePixels gives a marker instead of pixels: Integer.MIN_VALUE for
        // scale ordinal 0, Integer.MAX_VALUE for ordinal 1.
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            ThrowHelpers.throwNoWhenBranchMatched();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * A text field with an outline: it settles defaults for omitted arguments, picks the text
     * color from the style or, when the style has none, from the focused, unfocused or disabled
     * color, and hands everything to OutlinedDecoratedField inside a provider of the selection
     * colors. ModelCatalogScreen uses it for the search box.
     */
    public static final void SearchField(String value, AnyFunction1 onValueChange, ComposeModifier modifier, boolean enabled, TextStyleBase textStyle,
            x62 label, x62 leadingIcon, x62 trailingIcon, v66 visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, ShapeValue shape, TextFieldColors colors, ComposerApi composer,
            int changed, int changed1, int defaults) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(1901501544);
        // value's field is always asked of the composer, whatever the caller passed in bits 1-3.
        int dirty = changed | (composerImpl.changed(value) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        int dirtyAll = 0x16c00 | dirty;
        // defaults bits: 0x40 label, 0x80 leadingIcon, 0x1000 trailingIcon, 0x8000
        // keyboardOptions, 0x20000 singleLine, 0x40000 maxLines, 0x80000 minLines, 0x200000 shape.
        // A set bit means the default below is used.
        int labelDefault = defaults & 0x40;
        if (labelDefault != 0) {
            dirtyAll = 0x196c00 | dirty;
        } else if ((changed & 0x180000) == 0) {
            dirtyAll |= composerImpl.changedInstance(label) ? 1048576 : 524288;
        }
        int leadingDefault = defaults & 0x80;
        x62 usedLeadingIcon;
        if (leadingDefault != 0) {
            dirtyAll |= 0xc00000;
            usedLeadingIcon = leadingIcon;
        } else {
            usedLeadingIcon = leadingIcon;
            if ((changed & 0xc00000) == 0) {
                dirtyAll |= composerImpl.changedInstance(leadingIcon) ? 8388608 : 4194304;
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
            dirty1 |= composerImpl.changedInstance(trailingIcon) ? 256 : 128;
        } else {
            usedTrailingIcon = trailingIcon;
        }
        int dirty1Options = dirty1 | 0x6c00;
        int keyboardOptionsDefault = defaults & 0x8000;
        KeyboardOptions usedKeyboardOptions;
        if (keyboardOptionsDefault != 0) {
            dirty1Options = 0x36c00 | dirty1;
            usedKeyboardOptions = keyboardOptions;
        } else if ((0x30000 & changed1) == 0) {
            usedKeyboardOptions = keyboardOptions;
            dirty1Options |= composerImpl.changed(keyboardOptions) ? 131072 : 65536;
        } else {
            usedKeyboardOptions = keyboardOptions;
        }
        int dirty1All = dirty1Options | 0x180000;
        int singleLineDefault = defaults & 0x20000;
        if (singleLineDefault != 0) {
            dirty1All = dirty1Options | 0xd80000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1All |= composerImpl.changed(singleLine) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed1) == 0) {
            int maxLinesBits;
            if ((defaults & 0x40000) == 0 && composerImpl.changed(maxLines)) {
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
            dirty1All |= composerImpl.changed(minLines) ? 536870912 : 268435456;
        }
        int dirty2 = ((defaults & 0x200000) == 0 && composerImpl.changed(shape) ? 32 : 16) | 0x86;
        x62 usedLabel;
        TextStyleBase usedTextStyle;
        KeyboardActions usedKeyboardActions;
        v66 usedVisualTransformation;
        ShapeValue usedShape;
        TextFieldColors usedColors;
        // The same all-unchanged test over three ints: 306783378 in the first two and 146 in the
        // third.
        if (composerImpl.shouldExecute(dirtyFinal & 1, (dirtyFinal & 0x12492493) != 306783378
                || (dirty1All & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                usedTextStyle = textStyle;
                usedLabel = label;
                usedVisualTransformation = visualTransformation;
                usedShape = shape;
                usedColors = colors;
                usedKeyboardActions = keyboardActions;
            } else {
                // In this branch textStyle always comes from MaterialText.LocalTextStyle, so a
                // textStyle the caller passed is used only in the skipping branches.
                usedTextStyle = (TextStyleBase) composerImpl.consume(MaterialText.LocalTextStyle);
                x62 defaultTrailingIcon = null;
                usedLabel = labelDefault != 0 ? null : label;
                if (leadingDefault != 0) {
                    usedLeadingIcon = null;
                }
                if (trailingDefault == 0) {
                    defaultTrailingIcon = usedTrailingIcon;
                }
                // In this branch visualTransformation, colors, keyboardActions and enabled also
                // take fixed values, whatever was passed in.
                usedVisualTransformation = VisualTransformation.n;
                usedKeyboardOptions = keyboardOptionsDefault != 0 ? KeyboardOptions.d : usedKeyboardOptions;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // An omitted maxLines follows singleLine: 1 when true, Integer.MAX_VALUE
                // otherwise. This is why singleLine is settled on the line before.
                maxLines = (defaults & 0x40000) != 0 ? singleLine ? 1 : Integer.MAX_VALUE : maxLines;
                minLines = minLinesDefault != 0 ? 1 : minLines;
                usedShape = (defaults & 0x200000) != 0 ? OutlinedFieldShapes.shape(e11.d, composerImpl) : shape;
                usedColors = OutlinedFieldColors.I0(composerImpl);
                usedKeyboardActions = KeyboardActions.a;
                usedTrailingIcon = defaultTrailingIcon;
                enabled = true;
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(1310000147);
            // The interaction source is created once and then taken from the slot table, so the
            // focus state it tracks carries over between compositions.
            Object cachedSource = composerImpl.rememberedValue();
            if (cachedSource == ComposerEmpty.a) {
                cachedSource = new IndicationScope();
                composerImpl.updateRememberedValue(cachedSource);
            }
            IndicationScope interactionSource = (IndicationScope) cachedSource;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1981926178);
            long textColor = usedTextStyle.c();
            // 16 marks an unspecified color: fall back to the state colors
            if (textColor == 16L) {
                // Focus is collected only when the style has no color of its own, inside its own
                // replace group.
                boolean focused = (Boolean) ps3.collectIsFocusedAsState(interactionSource, composerImpl, 0).getValue();
                if (!enabled) {
                    textColor = usedColors.c;
                } else {
                    textColor = focused ? usedColors.a : usedColors.b;
                }
            }
            composerImpl.end(false);
            TextStyleBase mergedStyle = usedTextStyle.e(new TextStyleBase(textColor, 0L, null, 0L, 0, 0L, 16777214));
            k6.compositionLocalProvider(TextSelectionColorsLocal.a.a(usedColors.k),
                    e11.rememberComposableLambda(1874034984, new OutlinedDecoratedField(modifier, usedLabel, usedColors, value, onValueChange, enabled,
                            mergedStyle, usedKeyboardOptions, usedKeyboardActions, singleLine, maxLines, minLines,
                            usedVisualTransformation, interactionSource, usedLeadingIcon, usedTrailingIcon, usedShape),
                            composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
            usedLabel = label;
            usedVisualTransformation = visualTransformation;
            usedColors = colors;
            usedTextStyle = textStyle;
            usedKeyboardActions = keyboardActions;
            usedShape = shape;
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            // The restart lambda stores the resolved values, not the raw arguments.
            restartScope.updateScope = new OutlinedTextFieldRestart(value, onValueChange, modifier, enabled, usedTextStyle, usedLabel, usedLeadingIcon,
                    usedTrailingIcon, usedVisualTransformation, usedKeyboardOptions, usedKeyboardActions, singleLine,
                    maxLines, minLines, usedShape, usedColors, changed, changed1, defaults);
        }
    }

    public static final long convertColor(long color) {
        int colorSpaceId = (int) (0x3fL & color);
        // Colors in ColorSpaces.x, ColorSpaces.s or ColorSpaces.t first go through ColorConstants.a with ColorSpaces.e. Every color then
        // passes through compatColor.
        if (colorSpaceId != ColorSpaces.x.c && colorSpaceId != ColorSpaces.s.c && colorSpaceId != ColorSpaces.t.c) {
            return compatColor(color);
        }
        return compatColor(ColorConstants.a(color, ColorSpaces.e));
    }

    public static final void SelectionContainer(ComposeModifier modifier, ComposableLambdaImpl content, ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(1949207773);
        // changed | 6 marks modifier's field as given without asking the composer.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            SaverType saver = SelectionContainerState.d;
            Object cachedInit = composerImpl.rememberedValue();
            if (cachedInit == ComposerEmpty.a) {
                cachedInit = new SelectionLambdas((byte) 13);
                composerImpl.updateRememberedValue(cachedInit);
            }
            // No inputs are passed, and SelectionContainerState.d is the saver; the
            // SelectionLambdas initializer of kind 13 is itself remembered, so it is created only
            // once.
            SelectionContainerState state = (SelectionContainerState) y41.rememberSaveable(inputs, saver, (NoArgFunction) cachedInit, composerImpl, 384);
            EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
            SelectionContainerWithState(baseModifier, state, content, composerImpl, 3078);
            modifier = baseModifier;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new SelectionContainerRestart(modifier, content, changed, (byte) 0);
        }
    }

    public static ClassId classIdFor(ReflectName name) {
        // A null name.b() throws NullPointerException here rather than inside FqName.
        return new ClassId(new FqName(Objects.requireNonNull(name.b()), ClassId.c.a, name));
    }

    /**
     * Connects a SelectionManagerImpl to the registrar, the clipboard, haptics, the text toolbar
     * and a coroutine scope, builds the pointer, key and positioning modifiers around the content,
     * and registers two disposable effects, one keyed on selectionState and the manager, one on
     * the manager alone.
     */
    public static final void SelectionContainerWithState(ComposeModifier modifier, SelectionContainerState selectionState, ComposableLambdaImpl content, ComposerApi composer,
            int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(-1922770793);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(selectionState) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object cachedInit = composerImpl.rememberedValue();
            EmptySlot empty = ComposerEmpty.a;
            if (cachedInit == empty) {
                cachedInit = new SelectionLambdas((byte) 11);
                composerImpl.updateRememberedValue(cachedInit);
            }
            NoArgFunction initializer = (NoArgFunction) cachedInit;
            // The registrar is restored through the saver SelectionRegistrarImpl.l.
            SelectionRegistrarImpl registrar = (SelectionRegistrarImpl) y41.rememberSaveable(inputs, SelectionRegistrarImpl.l, initializer, composerImpl, 384);
            Object cachedManager = composerImpl.rememberedValue();
            if (cachedManager == empty) {
                // The manager is created once, for the first registrar, and then taken from the
                // slot table; a later registrar does not build a new one.
                cachedManager = new SelectionManagerImpl(registrar);
                composerImpl.updateRememberedValue(cachedManager);
            }
            SelectionManagerImpl manager = (SelectionManagerImpl) cachedManager;
            composerImpl.startReplaceGroup(714821931);
            composerImpl.end(false);
            an0 clipboard = (an0) composerImpl.consume(NodeLocals.f);
            Object cachedScope = composerImpl.rememberedValue();
            if (cachedScope == empty) {
                cachedScope = bs2.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(cachedScope);
            }
            uz0 coroutineScope = (uz0) cachedScope;
            // These manager fields are set again on every run, so new haptics, callbacks or a new
            // scope reach the same manager.
            manager.B = (HapticFeedback) composerImpl.consume(NodeLocals.l);
            boolean copyChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(clipboard);
            Object onCopy = composerImpl.rememberedValue();
            if (copyChanged || onCopy == empty) {
                onCopy = new CatalogGridLambda(coroutineScope, clipboard, (byte) 27);
                composerImpl.updateRememberedValue(onCopy);
            }
            manager.C = (AnyFunction1) onCopy;
            TextToolbar textToolbar = (TextToolbar) composerImpl.consume(NodeLocals.r);
            manager.o(selectionState.a());
            boolean selectionChanged = composerImpl.changedInstance(selectionState) | composerImpl.changedInstance(manager);
            Object onSelectionChange = composerImpl.rememberedValue();
            if (selectionChanged || onSelectionChange == empty) {
                onSelectionChange = new SelectionStateCallbacks(selectionState, manager, (byte) 0);
                composerImpl.updateRememberedValue(onSelectionChange);
            }
            AnyFunction1 selectionCallback = (AnyFunction1) onSelectionChange;
            manager.A = new CatalogGridLambda(manager, selectionCallback, (byte) 28);
            composerImpl.startReplaceGroup(715702021);
            manager.R = TextSelectionKinds.b(SelectionHandleKind.StaticText, null, composerImpl, 54);
            composerImpl.end(false);
            manager.Q = coroutineScope;
            manager.k();
            SelectionDragObserver dragObserver = new SelectionDragObserver(manager, (byte) 2);
            SelectionPointerHandler pointerHandler = new SelectionPointerHandler(manager, dragObserver, (byte) 1);
            ComposeModifier baseModifier = EmptyModifierCompanion.b;
            Unit unit = Unit.INSTANCE;
            ComposeModifier selectionModifier = a25.onGloballyPositioned(MarkdownTokenTypes.s(FloatConverter.E(PointerSemanticsModifiers.a(baseModifier, unit, pointerHandler),
                    new SelectionManagerLambdas(manager, (byte) 4)), manager.E), new SelectionManagerLambdas(manager, (byte) 5)).d(s32.b);
            SelectionManagerLambdas onKey = new SelectionManagerLambdas(manager, (byte) 6);
            ComposeModifier fullModifier = ByteReadHelpers.O(PointerSemanticsModifiers.a(selectionModifier, 8675309, new SelectionModifierLambdas(onKey, (byte) 3)),
                    new KindPredicateLambda(manager, (byte) 28)).d(PointerSemanticsModifiers.a(baseModifier, unit, new SelectionModifierLambdas(manager, (byte) 4)));
            // The extra composed modifier is added only when the selection is not collapsed, that
            // is when its two ends differ, and TouchModeCheck.a() holds.
            if (manager.h() != null && manager.j()) {
                TextSelection selection = manager.i();
                if ((selection == null ? false : !Intrinsics.areEqual(selection.a, selection.b)) && TouchModeCheck.a()) {
                    baseModifier = ComposeModifierCalls.composed(baseModifier, new ChipsContentLambda(manager, (byte) 10));
                }
            }
            SelectionSimpleLayout.a(modifier.d(ct6.n(fullModifier.d(baseModifier), new SnapshotApplyObserver(manager, (byte) 28))),
                    e11.rememberComposableLambda(464404577, new SelectionContainerContent(manager, registrar, content), composerImpl), composerImpl, 48);
            boolean effectChanged = composerImpl.changedInstance(selectionState) | composerImpl.changedInstance(manager);
            Object onStateChange = composerImpl.rememberedValue();
            if (effectChanged || onStateChange == empty) {
                onStateChange = new SelectionStateCallbacks(selectionState, manager, (byte) 1);
                composerImpl.updateRememberedValue(onStateChange);
            }
            bs2.disposableEffect(selectionState, manager, (AnyFunction1) onStateChange, composerImpl);
            boolean managerChanged = composerImpl.changedInstance(manager);
            Object onDispose = composerImpl.rememberedValue();
            if (managerChanged || onDispose == empty) {
                onDispose = new SelectionManagerLambdas(manager, (byte) 0);
                composerImpl.updateRememberedValue(onDispose);
            }
            bs2.disposableEffect(manager, (AnyFunction1) onDispose, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new ModelCardRestart(modifier, selectionState, content, changed, (byte) 20);
        }
    }

    public static final String typeToDisplayName(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                SequenceValue componentTypes = SequenceHelpers.Y(type, eg6.E);
                StringBuilder builder = new StringBuilder(((Class) SequenceHelpers.a0(componentTypes)).getName());
                int dimensions = 0;
                for (Iterator iterator = componentTypes.iterator(); iterator.hasNext();) {
                    Object element = iterator.next();
                    // ++dimensions < 0 only guards the count against int overflow.
                    if (++dimensions < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The name of the last element of componentTypes is followed by one "[]" per
                // element.
                return builder.append(kotlin.text.StringsKt.repeat("[]", dimensions)).toString();
            }
            // A non-array class uses getName, so a nested class shows with $.
            return cls.getName();
        }
        // Any other Type, such as a parameterized one, uses its own toString.
        return type.toString();
    }

    public static final void ColorChip(String text, AccentColor accent, ComposerApi composer, int changed) {
        StandInComposer composerImpl = (StandInComposer) composer;
        composerImpl.startRestartGroup(1308179112);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(accent.ordinal()) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A radius of 999 keeps the ends round for any chip height.
            RoundedCornerShape pillShape = RoundedCornerShapes.a(999.0F);
            ComposeModifier clipped = vx4.clip(EmptyModifierCompanion.b, pillShape);
            // accent's field is moved to bits 1-3 for the color lookups, as in TintedIcon.
            int accentChanged = dirty >> 3 & 0xe;
            ComposeModifier chipModifier = y41.padding(a25.background(clipped, accent.container_WaAFU9c(composerImpl, accentChanged), emptyBlock),
                    10.0F, 4.0F);
            BoxLayoutPolicy boxPolicy = BoxComposable.maybeCachedBoxMeasurePolicy(AlignmentConstants.z, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, chipModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeImpl.m0);
            } else {
                composerImpl.useNode();
            }
            UpdaterSteps.set(composerImpl, ud2.SetMeasurePolicy, boxPolicy);
            UpdaterSteps.set(composerImpl, ud2.SetResolvedCompositionLocals, localMap);
            Integer boxedKeyHash = keyHash;
            UpdaterSteps.set(composerImpl, ud2.SetCompositeKeyHash, boxedKeyHash);
            UpdaterSteps.d(composerImpl);
            UpdaterSteps.set(composerImpl, ud2.SetModifier, materialized);
            TextStyleBase textStyle = ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).b.labelSmall;
            // dirty & 0xe passes text's field on to Text.
            MaterialText.Text(text, null, accent.tint_WaAFU9c(composerImpl, accentChanged), 0L, FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, dirty & 0xe | 0x180000, 0, 131002);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.updateScope = new CatalogScreenRestart((byte) 24, changed, text, accent);
        }
    }

    /**
     * Runs block in a context merged from the caller's continuation and context, taking one of
     * three paths by what changed, and returns either block's result or COROUTINE_SUSPENDED.
     */
    public static final Object startCoroutineUndispatched(lz0 context, x62 block, yx0 continuation) {
        try {
            lz0 oldContext = (lz0) continuation.getContext();
            Boolean defaultValue = Boolean.FALSE;
            lz0 newContext;
            // A fold over context with NodeSetterLambda of kind 3, starting from false, picks
            // which of the two merges builds the new context.
            if (!(Boolean) context.y(new NodeSetterLambda((byte) 3), defaultValue)) {
                newContext = oldContext.J(context);
            } else {
                newContext = zp0.I(oldContext, context, false);
            }
            sg7.ensureActive(newContext);
            Object result;
            // There are three paths. An unchanged context runs block directly in this frame. A
            // context whose ud2.J element differs goes through DispatchedCoroutine. Otherwise block runs in UndispatchedCoroutine
            // with the changed context.
            if (newContext == oldContext) {
                ScopeCoroutine coroutine = new ScopeCoroutine(continuation, newContext);
                result = ScreenViewEvents.startUndispatchedOrReturn(coroutine, true, coroutine, block);
            } else {
                ud2 interceptorKey = ud2.J;
                if (!Intrinsics.areEqual(newContext.M(interceptorKey), oldContext.M(interceptorKey))) {
                    DispatchedCoroutine dispatched = new DispatchedCoroutine(continuation, newContext);
                    try {
                        KClassParameters.G(a25.intercepted(a25.createCoroutineUnintercepted(dispatched, dispatched, block)), Unit.INSTANCE);
                    } catch (Throwable thrown) {
                        vx4.J(dispatched, thrown);
                        throw null;
                    }
                    Unsafe unsafe;
                    long offset;
                    // 0 = undecided, 1 = suspended, 2 = resumed
                    do {
                        unsafe = UnsafeHelpers.a;
                        offset = DispatchedCoroutine.B;
                        // If the block has already resumed (2), its result is returned at once,
                        // and a CompletedExceptionally result is thrown as its exception. Otherwise the swap from 0
                        // to 1 succeeds and the caller gets COROUTINE_SUSPENDED. The loop repeats
                        // only when the state changed between the read and the swap.
                        int decision = unsafe.getIntVolatile(dispatched, offset);
                        if (decision != 0) {
                            if (decision == 2) {
                                result = zp0.Z(dispatched.U());
                                if (result instanceof CompletedExceptionally) {
                                    throw ((CompletedExceptionally) result).a;
                                }
                                return result;
                            }
                            SpacedByAlignment.throwIllegalStateException("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1));
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
                lz0 coroutineContext = undispatched.z;
                // The value from u17.updateThreadContext goes back through u17.restoreThreadContext in finally, so this happens even
                // when block throws.
                Object oldValue = u17.updateThreadContext(coroutineContext, null);
                try {
                    result = ScreenViewEvents.startUndispatchedOrReturn(undispatched, true, undispatched, block);
                } finally {
                    u17.restoreThreadContext(coroutineContext, oldValue);
                }
            }
            // result is block's value, or the marker returned when the started block suspended.
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    public static DeferredCoroutine asyncCoroutine(uz0 scope, lz0 context, x62 block, int defaults) {
        // Only bit 0 of defaults is read, replacing context with pp1.b. The start mode is always
        // DEFAULT.
        lz0 newContext = zp0.T(scope, (defaults & 1) != 0 ? pp1.b : context);
        DeferredCoroutine deferred = new DeferredCoroutine(newContext, true);
        deferred.p0(CoroutineStartMode.DEFAULT, deferred, block);
        return deferred;
    }

    public static ReflectTypeSubstitution captureSubstitution(ReflectTypeSubstitution substitution) {
        if (substitution instanceof IndexedParametersSubstitution) {
            IndexedParametersSubstitution indexed = (IndexedParametersSubstitution) substitution;
            TypeParameterDescriptor[] parameters = indexed.b;
            TypeProjection[] arguments = indexed.c;
            // Arguments and parameters are paired by position up to the shorter array. Surplus
            // arguments are dropped, while parameters is passed on in full.
            int min = Math.min(arguments.length, parameters.length);
            ArrayList pairs = new ArrayList<>(min);
            for (int i = 0; i < min; i++) {
                TypeProjection argument = arguments[i];
                TypeParameterDescriptor parameter = parameters[i];
                pairs.add(new PairValue(argument, parameter));
            }
            ArrayList captured = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (PairValue pair : (ArrayList<PairValue>) pairs) {
                captured.add(withVariance((TypeProjection) pair.b, (TypeParameterDescriptor) pair.n));
            }
            TypeProjection[] capturedArguments = (TypeProjection[]) captured.toArray(new TypeProjection[0]);
            return new IndexedParametersSubstitution(parameters, capturedArguments, true);
        }
        // Any other substitution is wrapped in DelegatedTypeSubstitution as it is.
        return new DelegatedTypeSubstitution(substitution, (byte) 0);
    }

    /**
     * Example: index 7, size 5 and desc index give index (7) must not be greater than size (5).
     */
    public static String sizeMessage(int index, int size, String desc) {
        if (index < 0) {
            // A negative index is reported before size is checked.
            return StateFactories.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        // A negative size throws IllegalArgumentException instead of producing a message.
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return StateFactories.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Unlike checkState, the message comes before the condition here.
     */
    public static void checkArgument(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        SpacedByAlignment.throwIllegalArgumentException(errorMessage);
    }

    public static void ensure(boolean value) {
        if (value) {
            return;
        }
        // Throws without a message.
        NoSuchElementErrors.throwIllegalArgumentException();
    }

    public static void checkWithMessage(boolean expression, String errorMessageFormat, Object errorMessageArg) {
        if (expression) {
            return;
        }
        // The message is formatted only when the check fails, so passing an argument costs nothing
        // on success.
        SpacedByAlignment.throwIllegalArgumentException(StateFactories.lenientFormat(errorMessageFormat, errorMessageArg));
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
            // Example: index 3 with size 3 fails with index (3) must be less than size (3).
            message = StateFactories.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = StateFactories.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkNotNullWithMessage(CancellableFuture value, String errorMessageFormat, Object errorMessageArg) {
        if (value != null) {
            return;
        }
        // The message is formatted only when value is null.
        MutabilityChecks.throwNullPointerException(StateFactories.lenientFormat(errorMessageFormat, errorMessageArg));
    }

    public static void checkNotNullMessage(Object value, String errorMessage) {
        if (value != null) {
            return;
        }
        MutabilityChecks.throwNullPointerException(errorMessage);
    }

    public static void checkPositionIndex(int index, int size) {
        // A position may equal size (one past the end), unlike in checkElementIndex. For size 3,
        // index 3 passes here but not there.
        if (index >= 0 && index <= size) {
            return;
        }
        SpacedByAlignment.throwIndexOutOfBoundsException(sizeMessage(index, size, "index"));
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bad value: start outside 0..size, then end outside
            // 0..size, then end before start. Example: start 2, end 1, size 5 gives "end index (1)
            // must not be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? sizeMessage(start, size, "start index") : (end < 0 || end > size) ? sizeMessage(end, size, "end index") : StateFactories.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static void checkStateMessage(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        SpacedByAlignment.throwIllegalStateException(errorMessage);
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
