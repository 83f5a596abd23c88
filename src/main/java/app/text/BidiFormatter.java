package app.text;

import app.ui.TaggedHolder;

import android.text.SpannableStringBuilder;

/**
 * Formats text for display in a context of a possibly opposite directionality without garbling.
 * <p>
 * The directionality of the given text is estimated with a heuristic. If it is opposite to the
 * context directionality, the text is wrapped in Unicode directionality (bidi) formatting
 * characters, and marks are added before and after it where needed so that it displays correctly.
 * <p>
 * The entry and exit directions are taken from the first and last strong directional characters,
 * taking explicit embeddings and overrides into account.
 */
public final class BidiFormatter {

  /**
   * Unicode "Left-To-Right Mark" (LRM) character.
   */
  public static final String ltrMark;
  /**
   * Unicode "Right-To-Left Mark" (RLM) character.
   */
  public static final String rtlMark;

  /**
   * Instance with LTR reading direction.
   */
  public static final BidiFormatter LTR;
  /**
   * Instance with RTL reading direction.
   */
  public static final BidiFormatter RTL;
  /**
   * Whether the context directionality is RTL.
   */
  public final boolean isRtlContext;

  static {
    // The default heuristic is read here but not stored.
    TaggedHolder defaultHeuristic = TextDirectionHeuristics.ltrHeuristicDefault;
    // U+200E and U+200F are the standard Unicode LRM and RLM; unicodeWrap puts one of them on
    // either side of the text where the context needs it.
    ltrMark = Character.toString((char) 0x200e);
    rtlMark = Character.toString((char) 0x200f);
    // The two shared instances differ only in isRtlContext, their one final field, so they cannot
    // change after creation.
    LTR = new BidiFormatter(false /* LTR context */);
    RTL = new BidiFormatter(true /* RTL context */);
  }

  /**
   * Initialize the BidiFormatter with the given context directionality.
   */
  public BidiFormatter(
      boolean isRtlContext) {
    // The LTR heuristic is read here but not stored.
    TaggedHolder heuristic = TextDirectionHeuristics.ltrHeuristic;
    // isRtlContext is the only state kept; it decides which mark markBefore and markAfter can
    // return.
    this.isRtlContext = isRtlContext;
  }

  /**
   * Checks the directionality of the first strong character (following the Unicode Bidirectional
   * Algorithm P2) in the given string.
   *
   * @param str String whose directionality is to be estimated
   * @return -1 for LTR, 1 for RTL and 0 if it could not be determined
   */

  public static int getEntryDirection(CharSequence str) {
    // Scans forward from index 0, counting how deeply LRE, LRO, RLE and RLO nest; each PDF closes
    // one level.
    DirectionalityScanner scanner = new DirectionalityScanner(str);
    scanner.index = 0;
    int embeddingLevel = 0;
    int embeddingLevelDir = 0;
    int firstNonEmptyEmbeddingLevel = 0;
    // Stops at the first character, other than a boundary neutral or an embedding control, found
    // inside an embedding; a strong character at level 0 returns at once instead.
    while (scanner.index < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
      CharSequence text = scanner.text;
      byte directionality;
      scanner.lastChar = text.charAt(scanner.index);
      // A high surrogate is read together with the low surrogate after it, so the index moves by
      // two; an unpaired one moves it by one.
      if (Character.isHighSurrogate(scanner.lastChar)) {
        int codePoint = Character.codePointAt(text, scanner.index);
        scanner.index += Character.charCount(codePoint);
        directionality = Character.getDirectionality(codePoint);
      } else {
        scanner.index++;
        char lastChar = scanner.lastChar;
        // Characters below U+0700 are looked up in the scanner's cache.
        if (lastChar < '\u0700') {
          directionality = DirectionalityScanner.directionCache[lastChar];
        } else {
          directionality = Character.getDirectionality(lastChar);
        }
      }
      switch (directionality) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          if (embeddingLevel == 0) {
            return -1;
          }
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (embeddingLevel == 0) {
            return 1;
          }
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          embeddingLevel++;
          embeddingLevelDir = -1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          embeddingLevel++;
          embeddingLevelDir = 1;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          embeddingLevel--;
          embeddingLevelDir = 0;
          break;
        default:
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
      }
    }

    // Only level-0 neutrals or bare format characters were seen, so the direction is unknown; an
    // empty string also ends here.
    if (firstNonEmptyEmbeddingLevel == 0) {
      return 0;
    }
    // Set by the last embedding or override before the stop, so RLE then 'a' gives 1 even though
    // 'a' is LTR.
    if (embeddingLevelDir != 0) {
      return embeddingLevelDir;
    }

    // Walk back to find the embedding that opened the first non-empty level.
    while (scanner.index > 0) {
      // Reached only when a PDF came last. For LRE RLE PDF 'x', x sits at level 1; walking back,
      // the PDF raises the level to 2, the RLE drops it to 1, and the LRE matches level 1, giving
      // -1.
      switch (scanner.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          embeddingLevel--;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          embeddingLevel--;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          embeddingLevel++;
          break;
        default:
          break;
      }
    }
    return 0;
  }

  /**
   * Checks the directionality of the last strong character (following the Unicode Bidirectional
   * Algorithm P2) in the given string.
   *
   * @param str String whose directionality is to be estimated
   * @return -1 for LTR, 1 for RTL and 0 if it could not be determined
   */

  public static int getExitDirection(CharSequence str) {
    // Scans backward from the end; the first strong character at level 0 decides at once.
    DirectionalityScanner scanner = new DirectionalityScanner(str);
    scanner.index = scanner.length;
    int embeddingLevel = 0;
    // Holds the level of the last character found inside an embedding; the opener that brings the
    // level back to it decides, so 'a' RLE 'b' PDF gives 1.
    int lastNonEmptyEmbeddingLevel = 0;
    while (scanner.index > 0) {
      switch (scanner.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          if (embeddingLevel == 0) {
            return -1;
          }
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          // An embedding holding only boundary neutrals never matches here, so RLE PDF on its own
          // gives 0.
          if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          embeddingLevel--;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (embeddingLevel == 0) {
            return 1;
          }
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          embeddingLevel--;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          embeddingLevel++;
          break;
        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;
        default:
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;
      }
    }
    return 0;
  }

  /**
   * Returns the input text wrapped, if necessary, in the Unicode BiDi formatting characters
   * LRE/RLE-PDF if its estimated directionality is opposite to the context directionality, with
   * a directionality mark before and after it where needed.
   *
   * @param str The input text
   * @return the wrapped text, or null if {@code str} is null
   */

  public final SpannableStringBuilder unicodeWrap(CharSequence str) {
    // The null check comes after this read, so a null str returns null without any scan.
    final TaggedHolder estimateHeuristic = TextDirectionHeuristics.ltrHeuristicDefault;
    if (str == null) {
      return null;
    }
    // Whatever isDirectionalRun reports over the whole string is taken to mean the content is RTL.
    boolean isContentDirRtl = estimateHeuristic.isDirectionalRun(str.length(), str);

    final var sb = new SpannableStringBuilder();
    TaggedHolder heuristic = isContentDirRtl ? TextDirectionHeuristics.rtlHeuristic :
        TextDirectionHeuristics.ltrHeuristic;
    // The entry mark is appended before any embedding character, so it sits outside the
    // LRE/RLE...PDF wrap.
    String entryDirMark = markBefore(str, heuristic);
    sb.append(entryDirMark);

    // Wrapping happens only when content and context directions differ; otherwise the text goes in
    // unchanged between the marks.
    if (isContentDirRtl != isRtlContext) {
      // RLE or LRE, then the text, then PDF.
      char embeddingStartChar = isContentDirRtl ? '\u202b' : '\u202a';
      sb.append(embeddingStartChar);
      sb.append(str);
      sb.append('\u202c');
    } else {
      sb.append(str);
    }

    heuristic = isContentDirRtl ? TextDirectionHeuristics.rtlHeuristic :
        TextDirectionHeuristics.ltrHeuristic;
    // The exit mark is appended after the PDF, outside the wrap.
    String exitDirMark = markAfter(str, heuristic);
    sb.append(exitDirMark);
    return sb;
  }

  /**
   * Returns the mark to put before the given text, or "" if none is needed.
   */
  private String markBefore(CharSequence str, TaggedHolder heuristic) {
    boolean isRtl = heuristic.isDirectionalRun(str.length(), str);
    // In an LTR context an LRM is returned when the content is RTL or starts RTL; the RTL context
    // returns an RLM for the mirror case.
    if (!isRtlContext && (isRtl || getEntryDirection(str) == 1)) {
      return ltrMark;
    }
    if (isRtlContext && (!isRtl || getEntryDirection(str) == -1)) {
      return rtlMark;
    }
    return "";
  }

  /**
   * Returns the mark to put after the given text, or "" if none is needed.
   *
   * @param str The input text
   * @return ltrMark or rtlMark if needed, else ""
   */
  private String markAfter(CharSequence str, TaggedHolder heuristic) {
    boolean isRtl = heuristic.isDirectionalRun(str.length(), str);
    // Same rule as markBefore but judged on the exit direction, so text that ends in an
    // opposite-direction run also gets a mark.
    if (!isRtlContext && (isRtl || getExitDirection(str) == 1)) {
      return ltrMark;
    }
    if (isRtlContext && (!isRtl || getExitDirection(str) == -1)) {
      return rtlMark;
    }
    return "";
  }
}
