package app.text;

import app.ui.TaggedHolder;

/**
 * Shared heuristics used to guess whether a section of text has either predominantly RTL
 * or LTR text.
 */
public abstract class TextDirectionHeuristics {
  /**
   * Each LTR/RTL pair differs only in the boolean; the Default pair also carries
   * DirectionAlgorithm.defaultAlgorithm.
   */
  public static final TaggedHolder ltrHeuristic = new TaggedHolder((DirectionAlgorithm) null, false);

  public static final TaggedHolder rtlHeuristic = new TaggedHolder((DirectionAlgorithm) null, true);

  public static final TaggedHolder ltrHeuristicDefault = new TaggedHolder(
      DirectionAlgorithm.defaultAlgorithm, false);

  public static final TaggedHolder rtlHeuristicDefault = new TaggedHolder(
      DirectionAlgorithm.defaultAlgorithm, true);
}
