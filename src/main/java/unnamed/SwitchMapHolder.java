/*
 * Builds a lookup table from MappedKind positions to switch case numbers, filled once when the
 * class loads.
 */
package unnamed;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$unnamed$MappedKind;

   static {
      // The table is sized by the value count, and entry i holds i + 1. Position 0 maps to case 1
      // and position 12 maps to case 13, while any entry past 12 stays 0.
      int[] mapping = new int[MappedKind.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[8] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[9] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[10] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[11] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[12] = 13;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$MappedKind = mapping;
   }
}
