// Stand-in for ML Kit's TranslatorOptions: the source and target language of a translator.
package com.google.mlkit.nl.translate;

import java.util.Objects;

public class TranslatorOptions {
    private final String source;
    private final String target;

    TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String getSourceLanguage() {
        return source;
    }

    public String getTargetLanguage() {
        return target;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatorOptions && Objects.equals(((TranslatorOptions) o).source, source)
                && Objects.equals(((TranslatorOptions) o).target, target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, target);
    }

    /**
     * Unlike ML Kit's builder, this stub has no setExecutor, so options carry only the two
     * languages.
     */
    public static class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String source) {
            this.source = source;
            return this;
        }

        public Builder setTargetLanguage(String target) {
            this.target = target;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(source, target);
        }
    }
}
