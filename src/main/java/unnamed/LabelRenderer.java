/*
 * Renders one of a fixed set of Compose UI fragments, chosen by the kind byte given at
 * construction, or applies modifier and composition-local updates to a layout node for kinds 28
 * and up. Most composer kinds emit a single MaterialText.Text label, some styled from the theme
 * read through composer.consume. Kind 17 builds a column node holding a progress indicator and two
 * text lines, and kinds 22 to 27 emit nothing. Every branch returns Unit.INSTANCE, and each
 * composer branch either emits content or calls skipToGroupEnd, never both.
 */
package unnamed;

import kotlin.Unit;

/**
 * One x62 whose branch is fixed by kind. Ids 0 to 27 take obj as a StandInComposer composer and obj2 as Integer
 * flags. Id 28 and the default branch take obj as a ComposeUiNodeType node. A mismatched pair throws
 * ClassCastException at the first cast.
 */
public final class LabelRenderer implements x62 {
    /**
     * Compared as a signed byte, so a value narrowed from a larger int can turn negative and fall
     * to the default branch; for example (byte) 200 is -56.
     */
    public final byte kind;

    /**
     * kind is final, so every invoke on this instance runs the same case. Any value above 28 lands
     * in the default branch.
     */
    public LabelRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by kinds 0 to 27. Each case reassigns both from obj and obj2 before reading them.
        StandInComposer composer;
        int changed;
        // Each kind selects one content block; obj is the composer (or node), obj2 the changed flags (or value)
        switch (this.kind) {
            case (byte) 0:
                // The cast runs before any check, so a wrong obj type throws here before the
                // composer is touched. A null obj2 throws NullPointerException when it is unboxed
                // on the next line.
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed = 2 gives shouldExecute(0, false) and changed = 3 gives shouldExecute(1, true). When it returns
                // false, composer.skipToGroupEnd() runs and nothing is emitted.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the string and the composer vary here; every other argument is zero or
                    // null, with trailing ints 6, 0 and 262142. Kinds 1, 2, 3, 6, 7, 9, 10, 11,
                    // 12, 14, 15, 16, 18, 19 and 20 repeat this exact shape with a different
                    // string.
                    MaterialText.Text("Nueva conversaci\u00f3n", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 1:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("\u00bfQuieres iniciar una nueva conversaci\u00f3n? La actual se mantendr\u00e1 guardada en la lista de conversaciones.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 2:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("No disponible", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 3:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Eliminar conversaci\u00f3n", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 4: {
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The style is read from the theme on each call. Passing FontWeightValue.SemiBold as well changes
                    // the trailing ints to 1572870 and 131006.
                    TextStyleBase titleStyle = ((MaterialThemeValues) composer.consume(MaterialThemeLocal.key)).b.titleMedium;
                    MaterialText.Text("Detalle de la respuesta", null, 0L, 0L, FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 5:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Passes ColorConstants.c as the color and the theme's titleLarge as the
                    // style. The trailing ints become 390 and 131066 instead of 6 and 262142.
                    MaterialText.Text("\u2715", null, ColorConstants.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialThemeValues) composer.consume(MaterialThemeLocal.key)).b.titleLarge, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 6:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("\u00bfDetener la descarga?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 7:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Lo descargado hasta ahora se borra y tendr\u00e1s que empezar de nuevo.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 8:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only kind from 0 to 21 that emits no text. It calls
                    // MiscHelpers.SystemThemeEffect with the composer and 0 where the other kinds
                    // call MaterialText.Text.
                    MiscHelpers.SystemThemeEffect(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 9:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Buscar nombre, repo, archivo o tarea\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 10:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Nombre", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 11:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Descripci\u00f3n (opcional)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 12:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Max tokens", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 13:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The style comes from the theme's labelSmall typography, read again on every
                    // call, and the last int is 131070.
                    MaterialText.Text("Recomendado: 20.000. Valores altos aumentan el consumo de memoria al cargar el modelo.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialThemeValues) composer.consume(MaterialThemeLocal.key)).b.labelSmall, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 14:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Top-K", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 15:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Top-P", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 16:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Temperature", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 17: {
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
                    // 22.0F is passed for both padding values on the empty modifier. The same
                    // baseModifier later anchors the heights of the two spacers, so those spacers
                    // carry no padding.
                    ComposeModifier sizedModifier = y41.padding(baseModifier, 22.0F, 22.0F);
                    AlignmentHorizontal alignment = AlignmentConstants.M;
                    // The column measure policy is built from ArrangementConstants.c, alignment M
                    // and flag 48 before the node exists, so it is ready for the SetMeasurePolicy
                    // step.
                    ColumnLayoutPolicy policy = ColumnPolicyFactory.columnMeasurePolicy(ArrangementConstants.c, alignment, composer, 48);
                    // Long.hashCode folds the high and low 32 bits with XOR. For example, a
                    // compoundKeyHash of 0x100000002L gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues localMap = composer.currentCompositionLocalMap();
                    // materializeModifier resolves the padded modifier against this composer. Its
                    // result, not sizedModifier, is what SetModifier stores.
                    ComposeModifier modifier = ComposeModifierCalls.materializeModifier(composer, sizedModifier);
                    // Emit the container node, creating it when inserting and reusing it otherwise
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeImpl.m0);
                    } else {
                        composer.useNode();
                    }
                    // Keep this order: policy, local map, key hash, then UpdaterSteps.d, then the modifier.
                    UpdaterSteps.set(composer, ud2.SetMeasurePolicy, policy);
                    UpdaterSteps.set(composer, ud2.SetResolvedCompositionLocals, localMap);
                    Integer boxedKeyHash = keyHash;
                    UpdaterSteps.set(composer, ud2.SetCompositeKeyHash, boxedKeyHash);
                    UpdaterSteps.d(composer);
                    UpdaterSteps.set(composer, ud2.SetModifier, modifier);
                    // Every read below calls consume again with this key instead of reusing a
                    // single MaterialThemeValues.
                    CompositionLocalKey themeKey = MaterialThemeLocal.key;
                    // Content is emitted in order: CircularProgressIndicator.a with width 3.0F, a 14.0F spacer, the
                    // title, a 4.0F spacer, then the body.
                    CircularProgressIndicator.a(null, ((MaterialThemeValues) composer.consume(themeKey)).a.primary, 3.0F, 0L, 0, 0.0F, composer, 384, 57);
                    Spacer.a(composer, SizeModifierHelpers.height(baseModifier, 14.0F));
                    TextStyleBase titleStyle = ((MaterialThemeValues) composer.consume(themeKey)).b.titleMedium;
                    FontWeightValue fontWeight = FontWeightValue.SemiBold;
                    // The title and the body take onSurface and onSurfaceVariant from the same
                    // theme colors. Only the title also sets SemiBold, which goes with 1572870 in
                    // place of 6.
                    MaterialText.Text("Reimportando\u2026", null, ((MaterialThemeValues) composer.consume(themeKey)).a.onSurface, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002);
                    Spacer.a(composer, SizeModifierHelpers.height(baseModifier, 4.0F));
                    TextStyleBase bodyStyle = ((MaterialThemeValues) composer.consume(themeKey)).b.bodySmall;
                    MaterialText.Text("Aplicando los cambios y recargando el motor.", null, ((MaterialThemeValues) composer.consume(themeKey)).a.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                    // Pairs with startReusableNode above. An early exit between the two would
                    // leave the node group open.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 18:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Configuraci\u00f3n", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 19:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Reimportar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 20:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MaterialText.Text("Compartir", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 21:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only kind that uses the theme's error color, and its last int is 262138
                    // instead of 262142.
                    MaterialText.Text("Eliminar", null, ((MaterialThemeValues) composer.consume(MaterialThemeLocal.key)).a.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 22:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                // Ids 22 to 27 emit nothing. They only call composer.skipToGroupEnd() when shouldExecute returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 23:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 24:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 25:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 26:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 27:
                composer = (StandInComposer) obj;
                changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Id 28 applies the ComposeModifier in obj2 to the node through AstNode.
            case (byte) 28: {
                // obj2 is cast first, so a value that is not a ComposeModifier throws before obj
                // is checked. Then g0 is called on the node with that modifier.
                ComposeModifier modifier = (ComposeModifier) obj2;
                ((LayoutNodeImpl) ((ComposeUiNodeType) obj)).g0(modifier);
                return Unit.INSTANCE;
            }
            // Stores the LocalValues on node.X, then pushes values read from it into the node.
            default: {
                // obj must be a LayoutNodeImpl, and obj2 must be a LocalValues that is also a
                // CompositionLocalValues (cast a few lines below). Otherwise ClassCastException is
                // thrown.
                LayoutNodeImpl node = (LayoutNodeImpl) ((ComposeUiNodeType) obj);
                LocalValues locals = (LocalValues) obj2;
                // node.X is updated before the values below are looked up in the same map.
                node.X = locals;
                NodeChain chain = node.b0;
                CompositionLocalKey valueKey = NodeLocals.h;
                CompositionLocalValues localMap = (CompositionLocalValues) locals;
                // The Density under NodeLocals.h goes to c0 on every call. Only the
                // LayoutDirectionState step below is guarded by a change check.
                node.c0((Density) ps3.compositionLocalValue(localMap, valueKey));
                CompositionLocalKey stateKey = NodeLocals.n;
                LayoutDirectionState state = (LayoutDirectionState) ps3.compositionLocalValue(localMap, stateKey);
                // A reference comparison. The follow-up calls run only when a different instance
                // arrives, so supplying the same state again does no work.
                if (node.V != state) {
                    node.V = state;
                    node.H();
                    // When node.v() returns a node, E() runs on it. Only when it returns null is
                    // the host view, if there is one, invalidated.
                    LayoutNodeImpl otherNode = node.v();
                    if (otherNode != null) {
                        otherNode.E();
                    } else {
                        NodeOwner host = node.K;
                        if (host != null) {
                            ((AndroidComposeView) host).invalidate();
                        }
                    }
                    // After the node-level calls, P() runs on each chain element from chain.f
                    // along the C links. The loop ends at the first null C.
                    node.F();
                    for (ModifierNodeBase element = chain.f; element != null; element = element.C) {
                        element.P();
                    }
                }
                // h0 receives the UiViewConfiguration under NodeLocals.t whether or not the state
                // changed.
                node.h0((UiViewConfiguration) ps3.compositionLocalValue(localMap, NodeLocals.t));
                // Walk every element of the chain that carries the 0x8000 kind flag, including delegates
                ModifierNodeBase head = chain.f;
                // A is tested on the head before any walking. If its 0x8000 bit is clear, no
                // element is visited and the branch returns.
                if ((head.A & 0x8000) != 0) {
                    for (; head != null; head = head.C) {
                        // Only elements whose own z flags carry 0x8000 are walked. The others are
                        // passed over while head moves along C.
                        if ((head.z & 0x8000) != 0) {
                            ModifierNodeBase current = head;
                            // pending is created with capacity 16, and only when a second matching
                            // delegate appears.
                            NodeVector pending = null;
                            while (current != null) {
                                // For CompositionLocalConsumerNode elements, the element's b is passed to NodeInvalidator.c when its K
                                // is set. Otherwise only its G is set to true.
                                if (current instanceof CompositionLocalConsumerNode) {
                                    ModifierNodeBase delegated = current.b;
                                    if (delegated.K) {
                                        NodeInvalidator.c(delegated);
                                    } else {
                                        delegated.G = true;
                                    }
                                } else if ((current.z & 0x8000) != 0 && current instanceof DelegatingNode) {
                                    ModifierNodeBase delegate = ((DelegatingNode) current).M;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.C) {
                                        if ((delegate.z & 0x8000) != 0) {
                                            // Worked case with three matching delegates d1, d2 and
                                            // d3. d1 makes count 1 and becomes current. d2 pushes
                                            // d1 and then d2 into pending and clears current. d3
                                            // is pushed as well, so count ends at 3 and current is
                                            // taken from yv6.f0(pending).
                                            if (++count == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new ModifierNodeBase[16]);
                                                }
                                                if (current != null) {
                                                    pending.b(current);
                                                    current = null;
                                                }
                                                pending.b(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match, the loop restarts on that delegate
                                    // without touching pending. With zero or several matches,
                                    // control falls through to the yv6.f0 call.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Also reached after a CompositionLocalConsumerNode or an element
                                // that does not delegate. pending is still null here unless some
                                // element queued two or more matches.
                                current = yv6.f0(pending);
                            }
                        }
                        // Checked after each element's inner walk. Once head.A lacks the 0x8000
                        // bit, the method returns at once instead of moving on to head.C.
                        if ((head.A & 0x8000) == 0) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
