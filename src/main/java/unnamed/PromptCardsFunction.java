/*
 * Composable lambda body that lays out a grid of eight preset prompt cards in Spanish, each with a
 * title, a full prompt text, an icon and a color. On each call it uses the change flags to decide
 * whether to recompose. If it does, it picks a column count from the scope's width, builds the
 * card list and remembers a selection callback that wraps the dispatcher. It then hands these,
 * with the config, the expanded flag and the finish callback, to PromptRunner.run; otherwise it
 * skips the group. Icons are created lazily and kept in static fields shared across calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptCardsFunction implements SuspendFunction2 {
    /**
     * Passed through to PromptRunner.run; when it is non-null, an empty card list trips the
     * precondition check.
     */
    public final ModelConfig validator;
    public final boolean expanded;
    public final Function1 dispatcher;
    public final Function0 onFinished;

    public PromptCardsFunction(ModelConfig modelConfig, boolean expanded, Function1 function1, Function0 function0) {
        this.validator = modelConfig;
        this.expanded = expanded;
        this.dispatcher = function1;
        this.onFinished = function0;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Scope scope = (Scope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // If neither bit of mask 6 is set, the composer is asked whether scope differs from the
        // last call, and 4 is recorded if it does, 2 if not.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        // Mask 0x13 keeps the bits 16, 2 and 1, and composing is optional only when exactly 16 and
        // 2 are set; e.g. changed = 18 gives 18 & 0x13 = 18, so shouldCompose is false and the
        // composer may skip.
        boolean shouldCompose = (changed & 0x13) != 18;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRecompose(force, shouldCompose)) {
            // Wider layouts get 4, narrower ones 2.
            int columns = FloatCompare.compare(scope.width(), 640.0f) >= 0 ? 4 : 2;
            BuildableList cards = ListFactory.createListBuilder();
            IconCatalog icons = IconCatalog.INSTANCE;
            // Each icon is built once and cached in its static field.
            IconImage schoolIcon = ResponseMapper.schoolIcon;
            if (schoolIcon == null) {
                schoolIcon = IconFactory.create("School", 12, "");
                ResponseMapper.schoolIcon = schoolIcon;
            }
            cards.add(new PromptCard("Explícame algo de forma sencilla", "Explícame de forma sencilla cómo funciona la inteligencia artificial en el teléfono, sin internet.", schoolIcon, CardColor.Blue));
            IconImage mailIcon = ReflectionHelper.mailIcon;
            if (mailIcon == null) {
                mailIcon = IconFactory.create("Mail", 12, "");
                ReflectionHelper.mailIcon = mailIcon;
            }
            cards.add(new PromptCard("Escribe un correo formal", "Escribe un correo formal y breve para pedir una cita en una oficina. Deja espacios para los datos.", mailIcon, CardColor.Orange));
            IconImage translateIcon = ResponseMapper.translateIcon;
            if (translateIcon == null) {
                translateIcon = IconFactory.create("Translate", 12, "");
                ResponseMapper.translateIcon = translateIcon;
            }
            cards.add(new PromptCard("Traduce al inglés", "Traduce al inglés esta frase y explícame las palabras difíciles: «Mañana llego temprano para ayudarte con la mudanza».", translateIcon, CardColor.Teal));
            IconImage sparklesIcon = ResponseMapper.sparklesIcon;
            if (sparklesIcon == null) {
                sparklesIcon = IconFactory.create("Sparkles", 12, "");
                ResponseMapper.sparklesIcon = sparklesIcon;
            }
            cards.add(new PromptCard("Ideas para un negocio", "Dame 5 ideas de pequeños negocios que se puedan empezar con poco dinero, con un paso concreto para cada una.", sparklesIcon, CardColor.Purple));
            IconImage codeIcon = ResponseMapper.codeIcon;
            if (codeIcon == null) {
                codeIcon = IconFactory.create("Code", 12, "");
                ResponseMapper.codeIcon = codeIcon;
            }
            cards.add(new PromptCard("Ayúdame con código", "Explícame qué hace este código y cómo mejorarlo: for (i in 1..10) println(i * i)", codeIcon, CardColor.Slate));
            // The document icon comes from a getter instead of an inline null-checked static
            // field.
            IconImage documentIcon = ResponseMapper.getDocumentIcon();
            cards.add(new PromptCard("Resume un texto", "Resume en tres puntos las ventajas de usar un asistente de IA que funciona sin conexión.", documentIcon, CardColor.Green));
            IconImage personIcon = ResponseMapper.personIcon;
            if (personIcon == null) {
                personIcon = IconFactory.create("Person", 12, "");
                ResponseMapper.personIcon = personIcon;
            }
            cards.add(new PromptCard("Prepara una entrevista", "Hazme 5 preguntas típicas de una entrevista de trabajo y dime cómo responder bien cada una.", personIcon, CardColor.Pink));
            IconImage editIcon = MiscHelpers.editIcon;
            if (editIcon == null) {
                editIcon = IconFactory.create("Edit", 12, "");
                MiscHelpers.editIcon = editIcon;
            }
            cards.add(new PromptCard("Planifica mi semana", "Ayúdame a organizar una semana con trabajo, ejercicio y tiempo en familia. Hazlo en una tabla.", editIcon, CardColor.Amber));
            // Finalizes the builder into the list that is handed to PromptRunner.run.
            BuildableList cardList = ListFactory.build(cards);
            ModelConfig validator = this.validator;
            // When a config is present, an empty list makes Preconditions.check run with "Check
            // failed." and the lambda returns null instead of Unit.
            if (validator != null && cardList.isEmpty()) {
                Preconditions.check("Check failed.");
                return null;
            }
            Function1 dispatcher = this.dispatcher;
            // The wrapper is rebuilt only when the dispatcher differs from the previous
            // composition or nothing is remembered yet, so onSelect keeps the same identity across
            // recompositions while the dispatcher is unchanged.
            boolean dispatcherChanged = composerImpl.changed(dispatcher);
            Object remembered = composerImpl.rememberedValue();
            if (dispatcherChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new ActionWrapper(dispatcher, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onSelect = (Function1) remembered;
            PromptRunner.run(validator, this.expanded, columns, cardList, onSelect, this.onFinished, composerImpl, 0);
        } else {
            // Nothing changed that needs recomposition, so the composer skips this group's content
            // and keeps what it emitted before.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
