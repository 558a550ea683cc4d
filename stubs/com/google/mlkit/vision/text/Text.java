// Stand-in for ML Kit's Text: the text read from an image, one block per paragraph.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> blocks = new ArrayList<>();

    Text(String text) {
        this.text = text;
        // Blocks here are split at blank lines, not found from the image layout as in ML Kit.
        for (String paragraph : text.split("\\n\\s*\\n")) {
            if (!paragraph.isBlank()) blocks.add(new TextBlock(paragraph.trim()));
        }
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
