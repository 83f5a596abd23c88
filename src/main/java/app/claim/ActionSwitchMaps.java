/*
 * Builds three static lookup tables once, when the class is initialised. Each table turns an enum
 * constant's ordinal into a small case number so a switch can dispatch on a stable int. Action
 * types map to 1 through 7, capture types to 1 through 3 and version-two action types to 1 through
 * 6. Each table is sized to its enum's current values() length, and any ordinal not assigned stays
 * 0, which a switch over these numbers treats as no match. Each store sits in its own try block,
 * so a constant absent from the enum at run time skips only that entry and class initialisation
 * still completes.
 */
package app.claim;

import app.storage.CaptureType;

import au.com.valdevan.domain.model.Action;
import au.com.valdevan.domain.model.ActionV2;

public abstract class ActionSwitchMaps {
    /**
     * Indexed by Action.ActionType ordinal: for example, if CALL has ordinal 0, entry 0 holds 1
     * and a switch reading it takes its case 1.
     */
    public static final int[] $SwitchMap$au$com$nib$domain$model$Action$ActionType;
    /**
     * Despite its name, this table is indexed by CaptureType ordinals, with Scan as 1, Photo as 2
     * and Document as 3.
     */
    public static final int[] $SwitchMap$attachments$AttachmentType;
    public static final int[] $SwitchMap$au$com$nib$domain$model$ActionV2$Type;

    static {
        int[] actionTypes = new int[Action.ActionType.values().length];
        try {
            actionTypes[Action.ActionType.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.WEBLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.DOCUMENTLINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.LOCALHTML.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.APPLINK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.APP_STORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$Action$ActionType = actionTypes;
        int[] attachmentTypes = new int[CaptureType.values().length];
        try {
            attachmentTypes[CaptureType.Scan.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attachmentTypes[CaptureType.Photo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attachmentTypes[CaptureType.Document.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$attachments$AttachmentType = attachmentTypes;
        int[] actionV2Types = new int[ActionV2.Type.values().length];
        try {
            actionV2Types[ActionV2.Type.TelLink.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.WebLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.EmailLink.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.AppLink.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.Collection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.ApiCallback.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$ActionV2$Type = actionV2Types;
    }
}
