package app.di;

/**
 * Factory of the contact details view model of EditMemberDetailActivity: ContactDetailsLambda builds
 * the view model from the bindings of this activity component.
 */
public final class EditMemberDetailFactory {
    public final ActivityComponent component;

    public EditMemberDetailFactory(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }
}
