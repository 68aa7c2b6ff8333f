/*
 * Declares named phase constants and a PhasePipeline subclass built from a phase array and a level
 * byte. Several constants share a name, such as three Before entries and four State entries. Each
 * one is still its own NamedPhase instance, so code that compares phases by identity tells them
 * apart.
 */
package unnamed;

public final class EventStage extends PhasePipeline {
    public static final NamedPhase BEFORE_1 = new NamedPhase("Before", (byte)3);
    public static final NamedPhase STATE_1 = new NamedPhase("State", (byte)3);
    public static final NamedPhase AFTER_1 = new NamedPhase("After", (byte)3);
    public static final NamedPhase BEFORE_2 = new NamedPhase("Before", (byte)3);
    public static final NamedPhase STATE_2 = new NamedPhase("State", (byte)3);
    public static final NamedPhase TRANSFORM_1 = new NamedPhase("Transform", (byte)3);
    public static final NamedPhase RENDER = new NamedPhase("Render", (byte)3);
    public static final NamedPhase SEND = new NamedPhase("Send", (byte)3);
    public static final NamedPhase RECEIVE_1 = new NamedPhase("Receive", (byte)3);
    public static final NamedPhase PARSE = new NamedPhase("Parse", (byte)3);
    public static final NamedPhase TRANSFORM_2 = new NamedPhase("Transform", (byte)3);
    public static final NamedPhase STATE_3 = new NamedPhase("State", (byte)3);
    public static final NamedPhase AFTER_2 = new NamedPhase("After", (byte)3);
    public static final NamedPhase BEFORE_3 = new NamedPhase("Before", (byte)3);
    public static final NamedPhase STATE_4 = new NamedPhase("State", (byte)3);
    public static final NamedPhase MONITORING = new NamedPhase("Monitoring", (byte)3);
    public static final NamedPhase ENGINE = new NamedPhase("Engine", (byte)3);
    public static final NamedPhase RECEIVE_2 = new NamedPhase("Receive", (byte)3);
    public final byte level;

   /**
    * The phases array goes straight to PhasePipeline; level is read only by the switch in
    * isEnabled.
    */
   public EventStage(NamedPhase[] phases, byte level) {
      super(phases);
      this.level = level;
   }

   @Override
   public final boolean isEnabled() {
      // Every branch returns true, so any level, including values beyond 2, leaves the stage
      // enabled.
      switch (this.level) {
         case 0:
            return true;
         case 1:
            return true;
         case 2:
            return true;
         default:
            return true;
      }
   }
}
