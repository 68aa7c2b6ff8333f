/*
 * Holds an immutable set of summarizer options: a required model path and mode, plus an optional
 * asset file descriptor and an optional token limit. The nested Builder collects these values and
 * rejects null for the path and the mode when they are set. build() then checks that both required
 * values were set before calling the private constructor. equals and hashCode cover all four
 * fields in the same order, so equal options hash alike.
 */
package com.google.mediapipe.tasks.text.textsummarizer;

import android.os.ParcelFileDescriptor;

import java.util.Optional;

import unnamed.NullArgumentReporter;
import unnamed.CoroutineLogger;

final class AutoValue_TextSummarizer_TextSummarizerOptions
    extends TextSummarizer.TextSummarizerOptions {

  private final String modelPath;

  private final Optional<ParcelFileDescriptor> modelAssetFileDescriptor;

  private final Optional<Integer> maxNumTokens;

  private final TextSummarizer.TextSummarizerOptions.Mode mode;

  /**
   * Only Builder.build calls this constructor, after it has checked that modelPath and mode are
   * non-null, so the methods below can dereference them without null checks.
   */
  private AutoValue_TextSummarizer_TextSummarizerOptions(
      String modelPath,
      Optional<ParcelFileDescriptor> modelAssetFileDescriptor,
      Optional<Integer> maxNumTokens,
      TextSummarizer.TextSummarizerOptions.Mode mode) {
    this.modelPath = modelPath;
    this.modelAssetFileDescriptor = modelAssetFileDescriptor;
    this.maxNumTokens = maxNumTokens;
    this.mode = mode;
  }

  @Override
  public String getModelPath() {
    return modelPath;
  }

  @Override
  public Optional<ParcelFileDescriptor> getModelAssetFileDescriptor() {
    return modelAssetFileDescriptor;
  }

  @Override
  public Optional<Integer> getMaxNumTokens() {
    return maxNumTokens;
  }

  @Override
  public TextSummarizer.TextSummarizerOptions.Mode getMode() {
    return mode;
  }

  @Override
  public String toString() {
    return "TextSummarizerOptions{"
        + "modelPath=" + modelPath + ", "
        + "modelAssetFileDescriptor=" + modelAssetFileDescriptor + ", "
        + "maxNumTokens=" + maxNumTokens + ", "
        + "mode=" + mode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object's values through the parent type's getters, so an
    // instance of any TextSummarizerOptions subclass with the same four values compares equal.
    if (o instanceof TextSummarizer.TextSummarizerOptions) {
      TextSummarizer.TextSummarizerOptions that = (TextSummarizer.TextSummarizerOptions) o;
      return (this.modelPath.equals(that.getModelPath()))
           && (this.modelAssetFileDescriptor.equals(that.getModelAssetFileDescriptor()))
           && (this.maxNumTokens.equals(that.getMaxNumTokens()))
           && (this.mode.equals(that.getMode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash.
    // After the first two steps, h is 1000003 ^ modelPath.hashCode(). The field order matches
    // equals.
    h *= 1000003;
    h ^= modelPath.hashCode();
    h *= 1000003;
    h ^= modelAssetFileDescriptor.hashCode();
    h *= 1000003;
    h ^= maxNumTokens.hashCode();
    h *= 1000003;
    h ^= mode.hashCode();
    return h;
  }

  public static final class Builder extends TextSummarizer.TextSummarizerOptions.Builder {
    private String modelPath;
    /**
     * Both optional properties start empty, so build() succeeds without them and the getters never
     * return null.
     */
    private Optional<ParcelFileDescriptor> modelAssetFileDescriptor = Optional.empty();
    private Optional<Integer> maxNumTokens = Optional.empty();
    private TextSummarizer.TextSummarizerOptions.Mode mode;

    @Override
    public TextSummarizer.TextSummarizerOptions.Builder setModelPath(String modelPath) {
      if (modelPath == null) {
        NullArgumentReporter.reportNull("Null modelPath");
        throw new NullPointerException("Null modelPath");
      }
      this.modelPath = modelPath;
      return this;
    }

    @Override
    public TextSummarizer.TextSummarizerOptions.Builder setModelAssetFileDescriptor(ParcelFileDescriptor modelAssetFileDescriptor) {
      // Optional.of throws NullPointerException on a null argument, so passing null fails here
      // instead of clearing a descriptor that was set earlier.
      this.modelAssetFileDescriptor = Optional.of(modelAssetFileDescriptor);
      return this;
    }

    @Override
    public TextSummarizer.TextSummarizerOptions.Builder setMaxNumTokens(Integer maxNumTokens) {
      // Passing null fails the same way, because Optional.of rejects null.
      this.maxNumTokens = Optional.of(maxNumTokens);
      return this;
    }

    @Override
    public TextSummarizer.TextSummarizerOptions.Builder setMode(TextSummarizer.TextSummarizerOptions.Mode mode) {
      if (mode == null) {
        NullArgumentReporter.reportNull("Null mode");
        throw new NullPointerException("Null mode");
      }
      this.mode = mode;
      return this;
    }

    @Override
    public TextSummarizer.TextSummarizerOptions build() {
      // The string collects the name of each unset required property. For example, if neither is
      // set it becomes " modelPath mode", and the message reads "Missing required properties:
      // modelPath mode".
      String missing = "";
      if (this.modelPath == null) {
        missing += " modelPath";
      }
      if (this.mode == null) {
        missing += " mode";
      }
      if (!missing.isEmpty()) {
        CoroutineLogger.reportError("Missing required properties:" + missing);
        // No options object is produced when a required property is missing; the build throws.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TextSummarizer_TextSummarizerOptions(
          this.modelPath,
          this.modelAssetFileDescriptor,
          this.maxNumTokens,
          this.mode);
    }
  }

}
