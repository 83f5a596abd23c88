/*
 * Drives one page of a feedback form. bindView applies the theme background, the form error
 * message, the banner and the navigation buttons. Close-only pages get a single navigation button,
 * and other pages get a close button plus a submit or continue button. onHidden validates the
 * page's fields in order, then resolves the next page by name or by rule and tells the router
 * about the transition. It then either jumps to that page, submits and shows a toast, or submits.
 * handleEvent starts the screenshot activity, and onDismiss opens the footer logo link.
 */
package app.feedback.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.form.banner.BannerListener
import app.form.banner.type.BannerType
import banner.BannerView2
import app.form.field.model.ParcelBundle
import app.form.host.CampaignType
import app.form.page.model.PageModel
import app.form.validation.FieldItem
import app.form.view.ErrorView
import app.feedback.UsabillaLogger
import app.refresh.CampaignBase
import app.screenshot.Event
import com.usabilla.sdk.ixrarex.R
import com.usabilla.sdk.ixrarex.screenshot.UbScreenshotActivity
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import io.sentry.android.core.internal.util.j_2

class FeedbackPresenter(pageModel: PageModel, theme: UbInternalTheme) :
    CampaignBase(pageModel, theme) {
    override fun getLayoutResId(): Int = R.layout.ub_feedback_page_dark

    override fun bindView() {
        val pmodel = model as PageModel
        val bannerView2 = link as BannerView2?
        val theme = head as UbInternalTheme

        bannerView2?.setPageBackgroundColor(theme.colors.background)

        // The form's error message is shown only when at least one field on the page is active.
        val field = pmodel.fields.firstOrNull { field -> field.isActive }
        if (field != null) {
            val listener = tail as BannerListener?

            val stringError = listener?.formModel?.errorMessage
            if (stringError != null) {
                (link as BannerView2?)?.showError(stringError, theme)
            }
        }

        showBanner()

        val showClose = pmodel.showClose

        val fModel = (tail as BannerListener?)?.formModel

        // With showClose set, only one navigation button labelled with the close text appears;
        // otherwise a close button is shown beside a primary button.
        if (showClose) {
            if (fModel != null && fModel.areNavigationButtonsVisible) {
                (link as BannerView2?)?.showNavigationButton(fModel.textButtonClose, theme)
            }
        } else {
            if (fModel != null && fModel.areNavigationButtonsVisible) {
                (link as BannerView2?)?.apply {
                    setAccentColor(theme.colors.accent)

                    showCloseButton(fModel.textButtonClose, theme)

                    if (pmodel.showSubmit) {
                        showPrimaryButton(fModel.textButtonSubmit, theme)
                    } else {
                        // The primary label comes from the first field whose state is CONTINUE and
                        // falls back to textButtonNext when no field matches.
                        val parcelBundleContinueElement: ParcelBundle? =
                            pmodel.fields.asSequence()
                                .filter {
                                    PageFieldMapper.continueFilter.invoke(it) as Boolean
                                }
                                .map {
                                    PageFieldMapper.pageCast.invoke(it)
                                }
                                .firstOrNull() as ParcelBundle?

                        val label = parcelBundleContinueElement?.label ?: fModel.textButtonNext

                        showPrimaryButton(label, theme)
                    }
                }
            }
        }

        (link as BannerView2?)?.setFooter(theme, showClose)
    }

    override fun handleEvent(event: Event) {
        (tail as BannerListener?)?.let { bannerListener ->
            val formModel = bannerListener.formModel

            val bundle = formModel.theme

            val fragment: Fragment = bannerListener.host
            UbScreenshotActivity.i
            val intent = Intent(fragment.f0(), UbScreenshotActivity::class.java)
            // The form theme and the event travel to the screenshot activity as extras under these
            // fixed keys.
            intent.putExtra(
                "extra_theme",
                bundle
            )
            intent.putExtra(
                "extra_screenshot",
                event
            )
            // CLEAR_TOP means a screenshot activity already running in the task is brought
            // forward, and the activities above it are closed instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.q0(
                intent, 1001,
                null
            )
        }
    }

    override fun onShown() {
        (tail as BannerListener?)?.let { bannerListener ->
            bannerListener.close()
        }
    }

    override fun onHidden() {
        // valid stays true when pending is empty, so a page with no fields always proceeds.
        var valid = true

        // Validate the fields in order, showing their error state, and stop at the first invalid one
        var view: ErrorView? = null
        for (item in pending as ArrayList<*>) {
            val pair = item as FieldItem

            valid = pair.field.validate()

            pair.errorView?.setErrorVisible(!valid)

            if (!valid) {
                view = pair.errorView

                break
            }
        }

        // The error view of the first invalid field is handed to a task posted on the banner view,
        // after every earlier field's error state has been set.
        view?.also { errorView ->

            (link as BannerView2?)?.apply {
                post(j_2(this, 12, errorView))
            }
        }

        if (!valid) {
            return
        }

        val bannerListener = tail as BannerListener?

        var pageName = (model as PageModel).jumpTarget

        // A matching rule's jumpTo replaces the page's own jumpTarget.
        val activeRule = this.findActiveRule()

        if (activeRule != null) {
            pageName = activeRule.jumpTo
        }

        bannerListener?.let { bl ->
            val formModel = bl.formModel
            val currentPosition = formModel.currentPageIndex

            // nextPage defaults to the page after the current one and becomes the index of the
            // first page whose name equals pageName. For example, at index 2 with no match it
            // stays 3, even if 3 is past the last page.
            var nextPage = currentPosition + 1
            var index = 0

            for (pageModel in formModel.pages) {
                val name: String? = pageModel.name

                if (name == pageName) {
                    nextPage = index

                    break
                }

                index++
            }

            val formPage = formModel.pages[currentPosition]
            // nextRoute stays empty when nextPage is out of range, which happens on the last page
            // when no name matches.
            var nextRoute = ""

            if (nextPage < formModel.pages.size) {
                nextRoute = formModel.pages[nextPage].route
            }

            val route = formPage.route

            val dataBag = bl.options

            val router = bl.router

            // recordTransition runs for every transition before the blocked check, so blocked
            // transitions are passed to it too.
            router.recordTransition(route,nextRoute,formModel,dataBag)

            // A blocked transition moves to nextPage and finishes. A toast route submits the toast
            // result and then shows its message. Any other route submits the page result.
            if (router.isTransitionBlocked(
                    formPage.route,nextRoute
                )
            ) {
                bl.goToPage(nextPage)
                bl.finish()
            } else if (nextRoute == BannerType.TOAST.type) {
                // The toast text is read from the target page before submitting, and prepare runs
                // on the host before each submit.
                val toastMessage = formModel.pages[nextPage].toastMessage()
                val parcelableOptions = formModel.generateFeedbackResultFromToast()
                bl.host.prepare()
                bl.submit(parcelableOptions, formModel.generateEntriesString())
                bl.host.showToast(toastMessage)
            } else {
                val parcelableOptions = formModel.generateFeedbackResultFromPage()
                bl.host.prepare()
                bl.submit(parcelableOptions, formModel.generateEntriesString())
            }
        }
    }

    override fun onDismiss() {
        // A clickable footer logo opens its link for the form's type
        val formModel = (tail as BannerListener?)?.formModel

        if (formModel != null && formModel.isFooterLogoClickable) {
            val formType = formModel.formType

            // Only CAMPAIGN forms get the active suffix; every other form type gets passive.
            val feedbackType = when (formType) {
                CampaignType.CAMPAIGN -> "active"
                else -> "passive"
            }

            (link as BannerView2?)?.apply {
                try {
                    // The suffix is appended to footerLogoUrl with no separator between them.
                    val feedbackLinkUrl = Uri.parse(footerLogoUrl + feedbackType)

                    val context = this.context

                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(feedbackLinkUrl)

                    context.startActivity(intent)
                } catch (exc: ActivityNotFoundException) {
                    UsabillaLogger.logger.logError("Get feedback logo click failed: " + exc.localizedMessage)
                }
            }
        }
    }
}
