package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a paragraph of text. This object only keeps words separated,
 * it does not keep back memory that text was formatted before.
 */
public class ParagraphElement extends DisplayElement {

    private List<Word> wordList = new LinkedList<>();

    /**
     * Add some text to this paragraph. It will be separated into
     * words.
     * 
     * @param text The text to add.
     * @param color The color to render this text in.
     * @param highlightColor The color to render the word in when highlighted.
     * @return This element.
     */
    public ParagraphElement addText(String text, int color, int highlightColor) {
        // Splitting on single spaces turns consecutive spaces into empty words, and each one still
        // moves the column by one.
        for (String word : text.split(" ")) {
            wordList.add(new Word(word, color, highlightColor));
        }

        return this;
    }

    /**
     * Add a single word to this paragraph without splitting it.
     * 
     * @param word The word to add.
     * @param color The color to render this word in.
     * @param highlightColor The color to render the word in when highlighted.
     * @return This element.
     */
    public ParagraphElement addWord(String word, int color, int highlightColor) {
        wordList.add(new Word(word, color, highlightColor));

        return this;
    }

    public interface WordWalkProcessor {

        void processWord(Word word, int row, int column);
    }

    public static class Word {

        public String text;
        public int textColor, highlightColor;

        private Word(String text, int textColor, int highlightColor) {
            this.text = text;
            this.textColor = textColor;
            this.highlightColor = highlightColor;
        }
    }

    /**
     * Walk through the words, and report each word using the provided lambda.
     * 
     * @param wordWalkProcessor Processor that will be passed each word, along
     *            with the row and column it is placed at.
     */
    public void walkThroughWordList(WordWalkProcessor wordWalkProcessor) {
        // Positions are relative to this element's bounds. Only the width is used, so the height
        // never stops the walk.
        DisplayBounds bounds = getDisplayBounds();

        int row = 0;
        int column = 0;
        for (Word word : wordList) {
            int remainingWidth = bounds.getWidth() - column;

            // handle line breaks as a special case
            if (word.text.equals("\n")) {
                row++;
                column = 0;
                continue;
            }

            // move the word to the next line if it doesn't fit
            if (word.text.length() > remainingWidth) {
                row++;
                column = 0;
            }

            wordWalkProcessor.processWord(word, row, column);

            column += word.text.length();
            // The space is counted but not written, and the next word's fit test includes it.
            column++; // for the space after the word
        }
    }

    @Override
    public void pushToBuffer(DisplayBuffer displayBuffer) {
        displayBuffer.setWritingBounds(getDisplayBounds());

        walkThroughWordList((word, row, column) -> displayBuffer.writeLine(word.text, row, column, word.textColor,
                word.highlightColor));
    }
}
