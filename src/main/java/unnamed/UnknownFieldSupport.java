/*
 * Reads and stores protocol buffer fields that a message does not declare. parseField decodes one
 * field by its wire type into an UnknownFields set and recurses for groups. The static accessors
 * attach such a set to a LiteMessage.
 */
package unnamed;

public final class UnknownFieldSupport {
   public static UnknownFields getUnknownFields(Object message) {
      LiteMessage liteMessage = (LiteMessage) message;
      UnknownFields unknownFields = liteMessage.unknownFields;
      // The shared EMPTY set is replaced by a new one stored on the message, so callers can add
      // fields without touching the shared instance.
      if (unknownFields == UnknownFields.EMPTY) {
         unknownFields = new UnknownFields();
         liteMessage.unknownFields = unknownFields;
      }

      return unknownFields;
   }

   public static boolean parseField(Object target, FieldReader reader) throws InvalidProtocolException {
      int tag = reader.tag;
      InputDecoder input = (InputDecoder) reader.input;
      // Example: tag 26 splits into field 3 and wire type 2, a length-delimited value that is read
      // as bytes.
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      switch (wireType) {
         case 0:
            reader.requireWireType(0);
            long varint = input.readInt64();
            ((UnknownFields) target).storeField(fieldNumber << 3, varint);
            return true;
         case 1:
            reader.requireWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 1, fixed64);
            return true;
         case 2:
            ByteData bytes = reader.readBytes();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 2, bytes);
            return true;
         case 3:
            UnknownFields group = new UnknownFields();
            int groupKey = fieldNumber << 3;
            // The end tag carries the same field number with wire type 4; for example, field 3
            // gives 28.
            int endTag = groupKey | 4;

            // Reads nested fields until the end of input or the end-group tag
            while (reader.readFieldNumber() != Integer.MAX_VALUE && parseField(group, reader)) {
            }

            // The loop stops at the first end-group tag of any field, so an end tag with another
            // field number is rejected here.
            if (endTag != reader.tag) {
               throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
            }

            if (group.mutable) {
               group.mutable = false;
            }

            ((UnknownFields) target).storeField(groupKey | 3, group);
            return true;
         case 4:
            // An end-group tag returns false, so the enclosing group loop stops and its caller can
            // check the tag.
            return false;
         case 5:
            reader.requireWireType(5);
            int fixed32 = input.readFixed32();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 5, fixed32);
            return true;
         default:
            throw InvalidProtocolException.invalidWireType();
      }
   }

   public static void setUnknownFields(Object message, Object fields) {
      UnknownFields unknownFields = (UnknownFields) fields;
      ((LiteMessage) message).unknownFields = unknownFields;
   }
}
