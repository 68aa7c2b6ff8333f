/*
 * Immutable value object holding the options for a text proofreader: a required model path, an
 * optional model file descriptor and an optional token limit. The nested Builder collects these
 * values and defaults the two optional ones to empty. build() rejects a missing model path before
 * calling the private constructor. equals and hashCode cover all three fields, and equals compares
 * through the getters of any TextProofreaderOptions.
 */
package com.google.mediapipe.tasks.text.textproofreader;

import android.os.ParcelFileDescriptor;

import java.util.Optional;

import unnamed.ErrorReporter;
import unnamed.CoroutineLogger;

final class AutoValue_TextProofreader_TextProofreaderOptions extends TextProofreader.TextProofreaderOptions {

  private final String modelPath;

  /**
   * Created only by the Builder, which supplies Optional.empty() when no descriptor is set, so
   * this field is never null.
   */
  private final Optional<ParcelFileDescriptor> modelAssetFileDescriptor;

  private final Optional<Integer> maxNumTokens;

  private AutoValue_TextProofreader_TextProofreaderOptions(
      String modelPath,
      Optional<ParcelFileDescriptor> modelAssetFileDescriptor,
      Optional<Integer> maxNumTokens) {
    this.modelPath = modelPath;
    this.modelAssetFileDescriptor = modelAssetFileDescriptor;
    this.maxNumTokens = maxNumTokens;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextProofreader.TextProofreaderOptions) {
      TextProofreader.TextProofreaderOptions that = (TextProofreader.TextProofreaderOptions) o;
      // modelPath is non-null here because build() refuses a null path, so this call cannot throw
      // on this side.
      return (this.modelPath.equals(that.getModelPath()))
          && (this.modelAssetFileDescriptor.equals(that.getModelAssetFileDescriptor()))
          && (this.maxNumTokens.equals(that.getMaxNumTokens()));
    }
    return false;
  }

  @Override
  public Optional<Integer> getMaxNumTokens() {
    return maxNumTokens;
  }

  @Override
  public Optional<ParcelFileDescriptor> getModelAssetFileDescriptor() {
    return modelAssetFileDescriptor;
  }

  @Override
  public String getModelPath() {
    return modelPath;
  }

  @Override
  public int hashCode() {
    // Each round multiplies by 1000003 and then XORs in one field's hash, so the field order
    // affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= modelPath.hashCode();
    h$ *= 1000003;
    h$ ^= modelAssetFileDescriptor.hashCode();
    h$ *= 1000003;
    h$ ^= maxNumTokens.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "TextProofreaderOptions{"
        + "modelPath=" + modelPath + ", "
        + "modelAssetFileDescriptor=" + modelAssetFileDescriptor + ", "
        + "maxNumTokens=" + maxNumTokens
        + "}";
  }

  public static final class Builder extends TextProofreader.TextProofreaderOptions.Builder {
    private String modelPath;
    private Optional<ParcelFileDescriptor> modelAssetFileDescriptor = Optional.empty();
    private Optional<Integer> maxNumTokens = Optional.empty();
    @Override
    public TextProofreader.TextProofreaderOptions build() {
      // Collects the names of unset required properties; only modelPath is checked, so the message
      // reads "Missing required properties: modelPath".
      String missing = "";
      if (modelPath == null) {
        missing += " modelPath";
      }
      if (!missing.isEmpty()) {
        CoroutineLogger.log("Missing required properties:" + missing);
        // Throws after logging the missing names.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TextProofreader_TextProofreaderOptions(
          modelPath,
          modelAssetFileDescriptor,
          maxNumTokens);
    }
    @Override
    public TextProofreader.TextProofreaderOptions.Builder setMaxNumTokens(Integer maxNumTokens) {
      // Optional.of throws NullPointerException on null, so a null limit is never stored; the
      // limit stays empty unless this setter is called.
      this.maxNumTokens = Optional.of(maxNumTokens);
      return this;
    }
    @Override
    public TextProofreader.TextProofreaderOptions.Builder setModelAssetFileDescriptor(ParcelFileDescriptor modelAssetFileDescriptor) {
      // As with the token limit, a null descriptor is rejected by Optional.of.
      this.modelAssetFileDescriptor = Optional.of(modelAssetFileDescriptor);
      return this;
    }
    @Override
    public TextProofreader.TextProofreaderOptions.Builder setModelPath(String modelPath) {
      if (modelPath == null) {
        ErrorReporter.report("Null modelPath");
        // The stored modelPath is left unchanged, and the null is thrown at its caller.
        throw new NullPointerException("Null modelPath");
      }
      this.modelPath = modelPath;
      return this;
    }
  }

}
