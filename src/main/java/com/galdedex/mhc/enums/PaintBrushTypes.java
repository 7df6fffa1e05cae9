/*
 * Two fill brushes tell default and visited check points apart; the third brush draws connectors.
 */
package com.galdedex.mhc.enums;

/**
 * Brushes PaintFactoryUtil hands out for drawing check points and the lines between them.
 */
public enum PaintBrushTypes {
    CHECKPOINT_CONNECTOR_LINE,
    CHECKPOINT_DEFAULT_FILL,
    CHECKPOINT_VISITED_FILL
}
