/*
 * Emits one of several small pieces of composable content, chosen by the opcode fixed at
 * construction. Each case casts the scope, unboxes the flags, null-checks the scope and derives an
 * execute flag. The composer's shouldExecute then decides between emitting content and calling
 * skipToGroupEnd. Cases 1 to 18 and 20 first fill bits 2 or 4 from changed(self) and compare flags
 * & 0x13 with 18. The rest compare flags & 0x11 with 16 on the flags as received. Most ItemScope
 * cases pass the scope's a text, its b node and a style from self.c to one rendering call.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Composable content lambdas sharing one class; {@link #opcode} selects which content is emitted.
 */
public final class OpcodeComposable implements AnyFunction3 {

    /**
     * The identifying opcode to select specific inline lambda block.
     */
    public final byte opcode;

    /**
     * Any byte is accepted. Values 29 to 127 and all negative bytes reach the default case in
     * invoke, which expects a PanelScope.
     */
    public OpcodeComposable(byte opcode) {
        this.opcode = opcode;
    }

    /**
     * scopeArg is the scope, composerArg the composer and flagsArg the int flags. flagsArg is unboxed, so a null flagsArg throws
     * NullPointerException and a non-Integer flagsArg throws ClassCastException. Arrow cases never fall
     * through, so each call runs exactly one case.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // No case reassigns this, so invoke returns Unit.INSTANCE for every opcode and callers get
        // no other value back.
        Unit result = Unit.INSTANCE;
        // The empty modifier is the starting point for the two cases that build a modifier. Case
        // 19 widens it with fillMaxWidth, and case 26 gives it a height of 4.
        EmptyModifierCompanion modifier = EmptyModifierCompanion.b;
        // These locals sit outside the switch but start null on every call, and only one case
        // runs, so no value carries over between cases or calls. obj is reused: case 2 stores its
        // matched note type there, and cases 15 and 16 store the list depth.
        Integer valueInt1 = null;
        NoteType valueNoteType = null;
        Object obj = null;

        // Cases 0 to 20 cast scopeArg to ItemScope. Cases 21 to 25, 27 and 28 cast it to ButtonScope,
        // and case 26 and the default cast it to PanelScope. A scope of the wrong type throws
        // ClassCastException at the cast.
        switch (opcode) {
            case 0 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                // getClass works as a null check. A null scope throws NullPointerException here,
                // before any composer call, and every case repeats this step.
                self.getClass();
                // 0x11 keeps bits 0 and 4, so execute is false only for flags with 16 set and 1
                // clear. Example: 16 gives false, while 17 and 0 give true.
                boolean execute = (flags & 0x11) != 16;
                // Bit 0 is passed to shouldExecute as a separate first argument, next to execute.
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                // Case 0 emits nothing. It only calls skipToGroupEnd when shouldExecute returns false, the same shape as
                // case 27.
                if (!compose.shouldExecute(flag1, execute)) {
                    // When shouldExecute is false, this is the only composer call the case makes.
                    compose.skipToGroupEnd();
                }
            }
            // Case 1 renders self.a and self.b as text with style self.c.g, the same style field
            // that case 20 hands to FloatProvider.g.
            case 1 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                // Bits 1 and 2 are filled in only when the caller left both clear: 4 when changed(self)
                // is true, otherwise 2. Flags that already carry 2 or 4 are kept as they are, and
                // changed is not called.
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4, so execute is false only when 2 and 16 are set and
                // bit 0 is clear. Example: flags 16 with changed false becomes 18 and gives false; with
                // changed true it becomes 20, and 20 & 0x13 = 16 gives true.
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    // markdownText takes text, node and style, then null, the composer, 0 and 8.
                    // Cases 5 to 8, 10 and 11 pass the same null, 0, 8 tail to ResponseMapper.e.
                    qp2.markdownText(
                            self.a,
                            self.b,
                            self.c.g,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 2 renders a note block whose NoteType is read from a node inside self.b, with
            // NoteType.NOTE as the fallback.
            case 2 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    MarkdownNode node = self.b;
                    String text = self.a;

                    // Both values are null-checked before the lookup, so a null text or node
                    // throws NullPointerException here rather than inside MarkdownUtils.
                    node.getClass();
                    text.getClass();
                    // D is given the node and NodeKind.g. A null result skips the type matching
                    // entirely and leaves valueNoteType null.
                    MarkdownNode callout = MarkdownUtils.D(
                            node,
                            NodeKind.g
                    );
                    if (callout != null) {
                        // The text to match comes from K, applied to the found node and the full
                        // text, and is then turned into a String.
                        String calloutText = MarkdownUtils.K(
                                        callout,
                                        text
                                )
                                .toString();
                        // This only null-checks NoteType.z. No value from it is used.
                        NoteType.z.getClass();
                        // This is only a null check on the converted text. Matching uses the
                        // result of trim, not this raw string.
                        calloutText.getClass();
                        // Trimming first lets padded text still match: "  x " becomes "x" before
                        // the comparison.
                        String stripped = StringsKt.trim(calloutText).toString();
                        // The entries of NoteType.C are tried in iteration order. The loop breaks
                        // on the first entry whose b equals the trimmed text ignoring case, so an
                        // earlier entry wins over a later one with the same b.
                        Iterator it = NoteType.C.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((NoteType) next).b.equalsIgnoreCase(stripped)) {
                                obj = next;
                                break;
                            }
                        }
                        // obj is still null when nothing matched, and casting null yields null
                        // without an exception.
                        NoteType noteType = (NoteType) obj;
                        if (noteType != null) {
                            valueNoteType = noteType;
                        }
                    }
                    // Fall back to a plain note when no matching type was found
                    if (valueNoteType == null) {
                        valueNoteType = NoteType.NOTE;
                    }

                    // Every path reaches this call, with a matched type or with NOTE when the node
                    // was missing or no entry matched. Style self.c.q goes seventh, after two
                    // nulls and 0L.
                    NoteKt.g(
                            self.a,
                            self.b,
                            valueNoteType,
                            null,
                            null,
                            0L,
                            self.c.q,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 3 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                // As in case 1, bits 2 and 4 are filled in only when both are clear. Flags
                // arriving with either bit already set skip the changed call.
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    // Cases 3 and 4 differ only in calling bs2.markdownCodeFence or bs2.markdownCodeBlock. Both use style
                    // self.c.h.
                    bs2.markdownCodeFence(
                            self.a,
                            self.b,
                            self.c.h,
                            null,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 4 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    bs2.markdownCodeBlock(
                            self.a,
                            self.b,
                            self.c.h,
                            null,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Cases 5 to 8, 10 and 11 make the same ResponseMapper.e call and differ only in the
            // style field. They use self.c fields a, b, c, d, e and f, in that order.
            case 5 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }

                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.a,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Style self.c.b. Case 12 reuses this field with MarkdownTokenTypes.H and a last
            // argument of 0.
            case 6 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.b,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Style self.c.c, with the same null, 0, 8 tail as case 5.
            case 7 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.c,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Style self.c.d, otherwise identical to cases 5 to 7.
            case 8 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.d,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 9 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int bit = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(bit, execute)) {
                    // This uses the same call and style field as case 5, but with MarkdownTokenTypes.H in fourth
                    // position. Here the last argument is 0, where every null variant passes 8, so
                    // change the two together.
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.a,
                            MarkdownTokenTypes.H,
                            compose,
                            0,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Style self.c.e. No case in this switch pairs this field with MarkdownTokenTypes.H.
            case 10 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int flag1 = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(flag1, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.e,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Style self.c.f, the last of the six fields that this ResponseMapper.e family uses.
            case 11 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }

                boolean execute = (flags & 0x13) != 18;
                int bit = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(bit, execute)) {
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.f,
                            null,
                            compose,
                            0,
                            8
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 12 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }

                boolean execute = (flags & 0x13) != 18;
                int bit = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(bit, execute)) {
                    // This is case 6's call with style self.c.b, in the MarkdownTokenTypes.H form. The last
                    // argument is 0 here, as in case 9.
                    ResponseMapper.e(
                            self.a,
                            self.b,
                            self.c.b,
                            MarkdownTokenTypes.H,
                            compose,
                            0,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // ThemeEffects.i takes style self.c.j straight after the node and has no null
            // argument. It is called with five arguments, not seven.
            case 13 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }

                boolean execute = (flags & 0x13) != 18;
                int bit = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(bit, execute)) {
                    ThemeEffects.i(
                            self.a,
                            self.b,
                            self.c.j,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // DelayHelper.g places style self.c.k fourth, between two nulls, unlike the calls that
            // put the style third.
            case 14 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }

                boolean execute = (flags & 0x13) != 18;
                int bit = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(bit, execute)) {
                    DelayHelper.g(
                            self.a,
                            self.b,
                            null,
                            self.c.k,
                            null,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 15 reads a list depth from self.d and passes it to
            // CatalogUtil.MarkdownListBlock with style self.c.l.
            case 15 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    String text = self.a;
                    MarkdownNode node = self.b;
                    TextStyleBase style = self.c.l;
                    // self.d is looked up by this string key. A missing key and a non-Integer
                    // value both leave obj null, since instanceof is false for null.
                    Object value = self.d.get("markdown_list_depth");
                    if (value instanceof Integer i) {
                        obj = i;
                    }
                    if (obj != null) {
                        // Unboxing happens only after the null test, so a missing depth cannot
                        // cause a NullPointerException here.
                        valueInt1 = (int) obj;
                    }

                    // The depth defaults to 0. A stored Integer 3 gives 3, while an absent entry
                    // or a stored Long 3 gives 0.
                    CatalogUtil.MarkdownListBlock(
                            text,
                            node,
                            style,
                            valueInt1 != null ? valueInt1 : 0,
                            null,
                            null,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 16 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    String text = self.a;
                    MarkdownNode node = self.b;
                    TextStyleBase style = self.c.m;
                    // This is the same depth lookup as case 15. The call uses style self.c.m with
                    // CatalogUtil.MarkdownBlock instead of self.c.l with CatalogUtil.MarkdownListBlock.
                    Object value = self.d.get("markdown_list_depth");
                    if (value instanceof Integer i) {
                        obj = i;
                    }
                    if (obj != null) {
                        valueInt1 = (int) obj;
                    }

                    // The depth falls back to 0 as in case 15, and is followed by two nulls, the
                    // composer and 0.
                    CatalogUtil.MarkdownBlock(
                            text,
                            node,
                            style,
                            valueInt1 != null ? valueInt1 : 0,
                            null,
                            null,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Cases 17 and 18 pass only text, node, composer and 0, with no style from self.c.
            case 17 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    MarkdownTokenTypes.d(
                            self.a,
                            self.b,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            case 18 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    MergedLibraryStatics.markdownTable(
                            self.a,
                            self.b,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 19 draws a full-width divider and reads nothing from the scope.
            case 19 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();

                // The flags are tested as received. changed(self) is never consulted, and self is only
                // null-checked and never passed on.
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    // The divider's modifier is the empty modifier widened with fillMaxWidth at
                    // fraction 1.0.
                    ComposeModifier modifier24 = SizeModifierHelpers.fillMaxWidth(modifier, 1.0f);
                    int padding = 6;
                    // 6 goes in both the second and third positions. The list divider in
                    // ItemListContent passes 0 and 7 there, with a null modifier.
                    SurfaceDividers.horizontal(0.0F, padding, padding, 0L, compose, modifier24);
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 20 takes the change-bit path like case 1 and shares its style self.c.g. It
            // renders through FloatProvider.g with five arguments and no trailing 8.
            case 20 -> {
                ItemScope self = (ItemScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((StandInComposer) composer).changed(self) ? 4 : 2;
                }
                boolean execute = (flags & 0x13) != 18;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    FloatProvider.g(
                            self.a,
                            self.b,
                            self.c.g,
                            compose,
                            0
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Cases 21 to 25 and 28 each emit one button label through MaterialText.Text. The
            // ButtonScope is cast and null-checked but never read.
            case 21 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                // The label cases test the flags as received and never call changed. Their content
                // reads nothing from the scope.
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    // The label cases differ mainly in their text. Cases 21 to 23 pass null in
                    // fifth position with 6 and 262142. Cases 24, 25 and 28 pass FontWeightValue.SemiBold with
                    // 1572870 and 262078. Keep each set of arguments together.
                    MaterialText.Text(
                            "Cerrar",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            6,
                            0,
                            262142
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Same argument set as case 21, with a different label text.
            case 22 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    MaterialText.Text(
                            "Reintentar",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            6,
                            0,
                            262142
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Same argument set as cases 21 and 22. Only the label text differs.
            case 23 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    MaterialText.Text(
                            "Reanudar",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            6,
                            0,
                            262142
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 24 is the first of the SemiBold labels. Only the text changes between it and
            // cases 25 and 28.
            case 24 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    // This is the FontWeightValue.SemiBold form. Its trailing ints 1572870 and 262078 go with it, as
                    // in cases 25 and 28.
                    MaterialText.Text(
                            "Cancelar",
                            null,
                            0L,
                            0L,
                            FontWeightValue.SemiBold,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            1572870,
                            0,
                            262078
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Same SemiBold form and trailing ints as case 24, with another label.
            case 25 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    MaterialText.Text(
                            "Guardar",
                            null,
                            0L,
                            0L,
                            FontWeightValue.SemiBold,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            1572870,
                            0,
                            262078
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 26 emits a title, a spacer of height 4 and a description, with their styles and
            // colours read from the theme.
            case 26 -> {
                PanelScope self = (PanelScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;

                if (compose.shouldExecute(mask, execute)) {
                    ComposableKey key = MaterialThemeLocal.key;
                    // Every style and colour read here goes through compose.j with the same key,
                    // MaterialThemeLocal.key.
                    TextStyleBase titleStyle = ((MaterialThemeValues) compose.consume(key)).b.headlineSmall;
                    // This weight is passed to the title only. The description leaves that
                    // position null.
                    FontWeightValue k = FontWeightValue.Medium;
                    // The title passes FontWeightValue.Medium with 1572870 and 131002. The description below passes
                    // null in that position with 6 and 131066.
                    MaterialText.Text(
                            "Modelos instalados",
                            null,
                            ((MaterialThemeValues) compose.consume(key)).a.onSurface,
                            0L,
                            k,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            compose,
                            1572870,
                            0,
                            131002
                    );
                    // The spacer is built from the empty modifier and separates the title from the
                    // description. The int 4 is cast to float for height.
                    Spacer.a(compose, SizeModifierHelpers.height(modifier, (float) 4));
                    // Each consume(key) reads the theme again. The description uses b.bodySmall
                    // and a.onSurfaceVariant, where the title used b.headlineSmall and
                    // a.onSurface.
                    TextStyleBase style = ((MaterialThemeValues) compose.consume(key)).b.bodySmall;

                    String desc = "Modelos disponibles en este dispositivo. Toca \"+ Añadir modelo\" para descargar uno nuevo del catálogo.";
                    MaterialText.Text(
                            desc,
                            null,
                            ((MaterialThemeValues) compose.consume(key)).a.onSurfaceVariant,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            compose,
                            6,
                            0,
                            131066
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // Case 27 emits nothing. Like case 0, it only skips when shouldExecute is false, but
            // its scope must be a ButtonScope.
            case 27 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (!compose.shouldExecute(mask, execute)) {
                    compose.skipToGroupEnd();
                }
            }
            // Case 28 repeats the SemiBold form of cases 24 and 25 with its own label.
            case 28 -> {
                ButtonScope self = (ButtonScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    String text = "+  Añadir modelo";
                    MaterialText.Text(
                            text,
                            null,
                            0L,
                            0L,
                            FontWeightValue.SemiBold,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            compose,
                            1572870,
                            0,
                            262078
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
            // The default handles every opcode not listed above and casts to PanelScope like case
            // 26. It passes only the composer and 6 to DelayHelper.b.
            default -> {
                PanelScope self = (PanelScope) scopeArg;
                ComposerApi composer = (ComposerApi) composerArg;
                int flags = (int) flagsArg;
                self.getClass();
                // This is the same 0x11 test as case 0: flags 16 give execute false, and flags 17
                // give true.
                boolean execute = (flags & 0x11) != 16;
                int mask = flags & 1;
                StandInComposer compose = (StandInComposer) composer;
                if (compose.shouldExecute(mask, execute)) {
                    DelayHelper.b(
                            compose,
                            6
                    );
                } else {
                    compose.skipToGroupEnd();
                }
            }
        }
        // Every case ends by falling out of the switch to here, since none returns early.
        return result;
    }
}
