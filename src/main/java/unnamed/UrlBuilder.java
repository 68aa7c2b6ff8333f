package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UrlBuilder {
   public static final Url defaultUrl;
   public String host = "";
   public boolean relative;
   public int port;
   public UrlProtocol scheme;
   public String username;
   public String password;
   public String encodedFragment;
   public List encodedPathSegments;
   public StringValuesStore encodedParameters;
   public TaggedWrapper parameters;

   public UrlBuilder() {
      UrlParameters.COMPANION.getClass();
      EmptyUrlParameters.INSTANCE.getClass();
      this.relative = false;
      this.port = 0;
      this.scheme = null;
      this.username = null;
      this.password = null;
      ByteSet encoder = UrlEncoding.URL_ALPHABET;
      Charset charset = TextCharsets.UTF_8;
      charset.getClass();
      byte[] bytes = CharsetSupport.toBytes("", charset);
      StringBuilder encoded = new StringBuilder(bytes.length);
      // Percent-encodes every byte outside the safe sets; spaces become %20
      for (byte b : bytes) {
         if (b == 32) {
            encoded.append("%20");
         } else if (!UrlEncoding.URL_ALPHABET.contains(b) && !UrlEncoding.SAFE_CHARS.contains(b)) {
            UrlEncoding.appendPercentEncoded(encoded, b);
         } else {
            encoded.append((char) b);
         }
      }
      this.encodedFragment = encoded.toString();
      this.encodedPathSegments = new ArrayList(CollectionSizes.sizeOrDefault(CollectionsKt.emptyList(), 10));
      this.encodedParameters = new StringValuesStore((byte)1);
      // build reads the parameter store back through parameters.target and decodes it.
      this.parameters = new TaggedWrapper(this.encodedParameters, (byte)12);
   }

   public final void setPort(int value) {
      // Accepts 0 through 65535, and applyDefaults treats 0 as unset. A value such as 70000 goes
      // to ArgumentChecks.fail, and the stored port keeps its previous value.
      if (-1 < value && value < 65536) {
         this.port = value;
      } else {
         ArgumentChecks.fail(TextJoin.withNumber(value, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
      }
   }

   public final UrlProtocol getScheme() {
      UrlProtocol protocol = this.scheme;
      // A null scheme reads as HTTP here but stays null in the field, so applyDefaults can still
      // copy the default protocol.
      return protocol == null ? UrlProtocol.HTTP : protocol;
   }

   // Copies host, protocol and port from the default URL when no host is set
   public final void applyDefaults() {
      if (this.host.length() <= 0 && !this.getScheme().name.equals("file")) {
         Url origin = defaultUrl;
         this.host = origin.host;
         // The scheme and port are filled only when still unset, so explicit values survive even
         // though the host is replaced.
         if (this.scheme == null) {
            this.scheme = origin.protocol;
         }

         if (this.port == 0) {
            this.setPort(origin.specifiedPort);
         }
      }
   }

   public final Url build() {
      // Repeated calls are harmless: once the host is filled, later applyDefaults calls change
      // nothing.
      this.applyDefaults();
      UrlProtocol protocol = this.scheme;
      String hostName = this.host;
      int portNumber = this.port;
      Iterable segments = this.encodedPathSegments;
      ArrayList decodedSegments = new ArrayList(CollectionSizes.sizeOrDefault(segments, 10));

      for (Object segment : segments) {
         decodedSegments.add(UrlEncoding.decodePart((String) segment));
      }

      UrlParameters parameters = ParameterDecoding.decode((StringValuesStore) this.parameters.target);
      String fragment = UrlEncoding.decodeQueryComponent(0, 0, 15, this.encodedFragment);
      String user = this.username;
      String decodedUser = user != null ? UrlEncoding.decodePart(user) : null;
      String pass = this.password;
      String decodedPassword = pass != null ? UrlEncoding.decodePart(pass) : null;
      String text = this.buildString();
      return new Url(protocol, hostName, portNumber, decodedSegments, parameters, fragment, decodedUser, decodedPassword, text);
   }

   public final String buildString() {
      this.applyDefaults();
      StringBuilder sb = new StringBuilder(256);
      UrlFormatter.appendTo(this, sb);
      return sb.toString();
   }

   @Override
   public String toString() {
      // Unlike buildString, this does not apply defaults, so printing never changes the builder.
      StringBuilder sb = new StringBuilder(256);
      UrlFormatter.appendTo(this, sb);
      return sb.toString();
   }

   static {
      // defaultUrl is still null while this runs, so the builder must have a non-empty host or a
      // file scheme before build, or applyDefaults would read null.
      UrlBuilder builder = new UrlBuilder();
      UrlParsing.takeFrom(builder, "http://localhost");
      defaultUrl = builder.build();
   }
}
