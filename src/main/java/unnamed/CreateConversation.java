/*
 * Builds a LiteRT-LM conversation inside a coroutine body. Sampler settings come from
 * SamplerDefaults, and the system prompt comes from the caller or else from LiteRtEngineManager.
 * The tools list is passed through. create copies the captured values onto a new continuation, and
 * invoke runs that copy at once, so each launch works on its own instance. invokeSuspend never
 * suspends and returns the engine's conversation directly.
 */
package unnamed;

import com.google.ai.edge.litertlm.Content;
import com.google.ai.edge.litertlm.Contents;
import com.google.ai.edge.litertlm.ConversationConfig;
import com.google.ai.edge.litertlm.Engine;
import com.google.ai.edge.litertlm.SamplerConfig;
import com.dorlaza.iachat.domain.model.SamplerDefaults;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class CreateConversation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String systemPrompt;
   public final Engine engine;
   public final ArrayList tools;
   public final SamplerDefaults defaults;
   public final LiteRtEngineManager engineManager;

   public CreateConversation(Engine engine, SamplerDefaults defaults, String systemPrompt, LiteRtEngineManager engineManager, ArrayList tools, Continuation completion) {
      super(2, completion);
      this.engine = engine;
      this.defaults = defaults;
      this.systemPrompt = systemPrompt;
      this.engineManager = engineManager;
      this.tools = tools;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CreateConversation(this.engine, this.defaults, this.systemPrompt, this.engineManager, this.tools, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CreateConversation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any engine work starts.
      ResultKt.throwOnFailure(result);
      SamplerDefaults sampler = this.defaults;
      // Top-K, top-P and temperature come from the defaults; the remaining arguments are fixed
      // values.
      SamplerConfig samplerConfig = new SamplerConfig(sampler.getTopK(), sampler.getTopP(), sampler.getTemperature(), 0, 8, null);
      String prompt = this.systemPrompt;
      Contents contents;
      // Falls back to the manager's system prompt when none was given
      if (prompt == null || (contents = Contents.Companion.of(CollectionsKt.listOf(new Content.Text(prompt)))) == null) {
         // Reached when the prompt is null or wrapping it gives null; if the manager's fallback is
         // also null, contents stays null in the config.
         String fallback = this.engineManager.defaultSystemPrompt;
         if (fallback != null) {
            contents = Contents.Companion.of(CollectionsKt.listOf(new Content.Text(fallback)));
         } else {
            contents = null;
         }
      }

      ConversationConfig conversationConfig = new ConversationConfig(contents, this.tools, CollectionsKt.emptyList(), samplerConfig, false, null, null, null, false, null, null, false, null, null, 16368, null);
      return this.engine.createConversation(conversationConfig);
   }
}
