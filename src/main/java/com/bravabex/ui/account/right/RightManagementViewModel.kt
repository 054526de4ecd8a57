/*
 * Drives a screen for managing one right file: it resolves the file through RightFileResolver and
 * publishes its conditions, attachments, status and expiry as data-binding observables. It also
 * uploads or deletes attachments and submits the file. A load runs on each ON_RESUME and after
 * every successful upload or delete. Each successful load stores the resolved file's id in fileId,
 * which delete, upload and submit then need. Results go to an optional View and Navigator attached
 * through setters, and calls made while they are null are skipped.
 */
package com.bravabex.ui.account.right

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.right.ui.AttachmentGroupSummary
import app.right.ui.FileAttachmentItem
import app.right.ui.RightConditionsItem
import app.right.ui.RightFileAssetItem
import app.right.ui.RightSinceDateState
import app.right.ui.RightStatusPresentation
import app.right.ui.RightStatusTextMapper
import org.threeten.bp.ZoneId
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.right.FileAttachment
import com.bravabex.domain.right.FileAttachmentStatus
import com.bravabex.domain.right.RightConditions
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.right.RightFileAssetApplication
import com.bravabex.domain.right.RightNotYetRenewableException
import com.bravabex.domain.right.TooManyAttachmentsException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import ui.format.DateFormatters
import com.bravabex.ui.support.Attachment
import right.file.AttachmentUploader
import right.file.RightAttachmentDeleter
import right.file.RightFileResolver
import right.file.RightFileSubmitter
import logging.Logger
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import rx.DisposableUtils
import java.util.EnumSet

/**
 * The constructor's fileIdentifier is the starting point for every load. A plain reload may later
 * replace it with the id learned from a successful load.
 */
class RightManagementViewModel(
    private val getRightById:  RightFileResolver,
    private val uploadAttachment: AttachmentUploader,
    private val deleteAttachment: RightAttachmentDeleter,
    private val submitRightFile: RightFileSubmitter,
    private val fileIdentifier: RightFileIdentifier
) : BaseViewModel(), LifecycleEventObserver {

    /**
     * Both stay null until setNavigator or setView is called. Every use goes through a safe call,
     * so notifications sent while detached are dropped.
     */
    private var navigator: Navigator? = null
    private var view: View? = null

    /**
     * This is the last file passed to showFile. The on-demand detail methods below read it and do
     * nothing while it is null.
     */
    var currentFile: RightFile? = null
        private set
    /**
     * This is non-null from the start only when fileIdentifier is already a RightFileId. Otherwise
     * it stays null until the first successful load fills it in.
     */
    private var fileId : RightFileId? = fileIdentifier as? RightFileId

    val clusterInfo = ObservableField<RightFileAssetItem>()
    val conditions= ObservableField<RightConditionsItem>()
    val attachmentsSection = ObservableField<AttachmentGroupSummary>()
    val attachmentItems = ObservableField<List<FileAttachmentItem>>()
    val draftItems = ObservableField<List<FileAttachmentItem>>()

    val loading = ObservableBoolean(false)

    /**
     * Raised only while a submit is running, together with loading.
     */
    val refreshing = ObservableBoolean(false)

    val deleting = ObservableBoolean(false)

    val errorState = ObservableField<InfoActionItem>()

    val summary = ObservableField<RightStatusPresentation>()

    val editable = ObservableBoolean(false)

    val canEdit = ObservableBoolean(false)

    val canSubmit = ObservableBoolean(false)

    val isDraft = ObservableBoolean(false)

    /**
     * Holds whatever int RightStatusTextMapper.rightStatusLabel returns for the current status.
     */
    val statusIndex = ObservableInt(0)

    /**
     * Filled from the file's plate number.
     */
    val fileNumber = ObservableField<String>()

    val expired = ObservableBoolean(false)

    val expiryInfo = ObservableField<RightSinceDateState?>()

    /**
     * Cleared when each load starts and set again only once a file is shown. A failed load
     * therefore leaves it false.
     */
    val loaded = ObservableBoolean(false)


    /**
     * Every resume reloads the file, so changes made elsewhere appear when the screen comes back.
     * All other lifecycle events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> reloadFile()
            else -> {
            }
        }
    }

    fun reloadFile() {
        // This prefers the resolved id over the original identifier. For example, once a renewal
        // identifier has loaded, later reloads ask for the file id that load returned.
        loadFile(fileId ?: fileIdentifier)
    }

    // A renewal request is reloaded as the currently active right file instead.
    private fun reloadFileWithActiveInstead() {
        // Only a FileRenewal is rewritten, into an ActiveRightFile with the same plate number and
        // right id. Any other identifier is loaded unchanged. Unlike reloadFile, this path ignores
        // fileId.
        var renewedFile: RightFileIdentifier? = null
        val fileIdentity = fileIdentifier
        if (fileIdentity is FileRenewal) {
            renewedFile = ActiveRightFile(fileIdentity.plateNumber, fileIdentity.rightId)
        }
        loadFile(renewedFile ?: fileIdentifier)
    }

    /**
     * The callbacks run in this order. On subscribe, loaded and errorState are cleared and loading
     * is raised. On success, fileId is stored before showFile runs. On error, the throwable is
     * logged and then shown. Either way, loading is cleared at the end. The subscription is added
     * to the view model's compositeDisposable.
     */
    private fun loadFile(right: RightFileIdentifier) {
        val disposable = getRightById.resolveRightFile(right)
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                loaded.set(false)
                errorState.set(null)
                loading.set(true) }
            .doOnSuccess { fileId = it.fileId }
            .doFinally { loading.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe(
                { showFile(it) },
                { showFileError(it) }
            )
        DisposableUtils.add(compositeDisposable(), disposable)
    }

    private fun showFileError(throwable: Throwable) {
        // A not-yet-renewable right gets two actions: a primary one that reloads the active file
        // instead, and a cancel that asks the view for the leave dialog.
        errorState.set(if (throwable is RightNotYetRenewableException) {
            InfoActionItem(
                titleRes = R.string.right_not_yet_renewable,
                imageRes = R.drawable.img_warning,
                actions = listOf(
                    ActionViewModel(
                        R.string.right_search,
                        this::reloadFileWithActiveInstead,
                        ActionViewModel.Type.PRIMARY
                    ),
                    ActionViewModel(
                        R.string.dialog_cancel,
                        this::leave,
                        ActionViewModel.Type.SECONDARY
                    )
                )
            )
        } else {
            // Any other failure takes its title and image from ErrorMapper and offers one retry,
            // which repeats reloadFile.
            InfoActionItem(
                titleRes = ErrorMapper.titleRes(throwable),
                imageRes = ErrorMapper.imageRes(throwable),
                actions = listOf(
                    ActionViewModel(R.string.common_retry, this@RightManagementViewModel::reloadFile)
                )
            )
        })
    }

    private fun notifyDeleteError(throwable: Throwable) {
        navigator?.onDeleteFailed(throwable)
    }

    /**
     * The navigator is told first. The reload then refreshes the lists without the removed
     * attachment.
     */
    private fun onDeleteCompleted() {
        navigator?.onDeleteSucceeded()
        reloadFile()
    }

    private fun leave() {
        view?.showLeaveDialog()
    }

    /**
     * currentFile is set first so that later clicks see this file. The observables are then
     * refilled from it in one pass.
     */
    private fun showFile(right: RightFile) {
        this.currentFile = right

        loaded.set(true)

        val conditions = right.conditions
        this.conditions.set(RightConditionsItem(conditions, this::onShowUrl))

        val appliedTo = right.appliedTo
        // A file applied to a single asset shows no cluster tile at all.
        clusterInfo.set(if (appliedTo.isMultipleAssets) {
            RightFileAssetItem(
                appliedTo, onClick = this::onShowClusterInfo
            )
        } else null)

        // first: drafts, second: all other attachments
        val divided = right.attachments.partition { it.status == FileAttachmentStatus.DRAFT }

        // The section summary counts only the non-draft attachments. Drafts get their own list
        // below.
        val sectionTile = AttachmentGroupSummary(divided.second, onShowAttachments = this::onShowJoinedAttachments)

        attachmentsSection.set(sectionTile)

        attachmentItems.set(divided.second.map {
                item ->
            FileAttachmentItem(item, this::onDeleteAttachment)
        })

        draftItems.set(divided.first.map {
                draft ->
            FileAttachmentItem(draft, this::onDeleteAttachment)
        })

        summary.set(RightStatusPresentation(right.status, right.expiration))

        canEdit.set(!right.status.isFinal)

        // Submitting needs a non-final status and at least one draft attachment. For example, a
        // non-final file with one DRAFT and two other attachments can be submitted, while the same
        // file without the draft cannot.
        canSubmit.set(!right.status.isFinal && divided.first.isNotEmpty())

        isDraft.set(right.status == RightStatus.DRAFT)

        statusIndex.set(RightStatusTextMapper.rightStatusLabel(right.status))

        fileNumber.set(right.plateNumber)

        // In this code a right counts as expired when its status is either VALIDATED or EXPIRED.
        val isExpired = EnumSet.of(RightStatus.VALIDATED, RightStatus.EXPIRED)
            .contains(right.status)

        expired.set(isExpired)

        if (isExpired) {
            val renewable = right.isRenewable

            // The state takes the renewable flag, its negation, and renewableSince formatted as
            // day, month and year in the device's time zone. When renewableSince is null, it gets
            // empty text instead.
            expiryInfo.set(RightSinceDateState(renewable,
                !renewable,
                right.renewableSince?.atZone(ZoneId.systemDefault())
                    ?.let { DateFormatters.DAY_MONTH_YEAR.format(it) }
                    ?: ""))
        } else {
            // A file that is not expired shows no expiry state.
            expiryInfo.set(null)
        }
    }

    fun showConditions() {
        currentFile?.conditions?.let { conditions -> view?.showConditionsDetail(conditions) }
    }

    private fun onShowClusterInfo(appliedTo: RightFileAssetApplication) {
        view?.showClusterInfo(appliedTo)
    }

    fun showFileDetail() {
        currentFile?.let { file -> view?.showFileEdit(file) }
    }

    fun showFileInfo() {
        currentFile?.let { file -> view?.showFileInfoDialog(file) }
    }

    fun notifyFileNotFound() {
        view?.showFileNotFound()
    }

    fun onInformationRequested() {
        view?.showInformation()
    }

    private fun onShowJoinedAttachments() {
        view?.showAttachmentsList()
    }

    /**
     * Both !! assertions throw if currentFile or fileId is null. This handler is only attached to
     * items built in showFile, which runs after fileId has been set. The navigator hears about the
     * deletion before the request starts. The request then ends in either onDeleteCompleted or
     * notifyDeleteError.
     */
    private fun onDeleteAttachment(item: FileAttachment) {
        navigator?.onAttachmentDeleting(currentFile!!, item)
        val disposable = deleteAttachment
            .deleteAttachment(fileId!!, item.id)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(
                this::onDeleteCompleted
            ) { error: Throwable -> notifyDeleteError(error) }
        DisposableUtils.add(compositeDisposable(), disposable)
    }

    private fun onShowUrl(url: String) {
        view?.showUrl(url)
    }

    fun uploadAttachment(attachment: Attachment) {
        // Requires fileId, which is set by the constructor for a RightFileId or by a successful
        // load. Results come back on the main thread, as an error opens a dialog.
        uploadAttachment
            .uploadAttachment(fileId!!, attachment)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                deleting.set(true) }
            .doFinally { deleting.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe({ onAttachmentUploaded(attachment) }) { error -> onAttachmentError(error, attachment) }
    }

    /**
     * The reload makes the new attachment appear in the lists.
     */
    private fun onAttachmentUploaded(attachment: Attachment) {
        view?.showAttachmentUploaded(attachment)
        reloadFile()
    }

    private fun onAttachmentError(error: Throwable, attachment: Attachment) {
        // Too many attachments gets its own message. Every other error is passed to the view
        // together with the attachment that failed.
        if (error is TooManyAttachmentsException) {
            view?.showTooManyAttachments()
        } else {
            view?.showAttachmentError(error, attachment)
        }
    }

    fun submitFile() {
        // When editable is false, the view is shown success and no request is sent.
        if (!editable.get()) {
            view?.showSubmitSuccess()
            return
        }

        // The confirmation is shown only when a file is loaded. Submission then starts regardless,
        // using fileId, which must be set.
        currentFile?.let { file -> view?.showSubmitConfirm(file) }

        submitRightFile
            .submitRightFile(fileId!!)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                // Both flags rise and fall together for a submit. loading also covers plain loads
                // and deletes.
                loading.set(true)
                refreshing.set(true)
            }
            .doFinally {
                loading.set(false)
                refreshing.set(false)
            }
            .subscribe({ notifySubmitted(it)}) { error -> notifySubmitError(error) }
    }

    private fun notifySubmitError(throwable: Throwable) {
        view?.showGenericError(throwable)
    }

    /**
     * The RightFile returned by the submit goes to the view as is. currentFile is not updated
     * here.
     */
    private fun notifySubmitted(file: RightFile) {
        view?.showFileLoaded(file)
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    fun setView(view: View?) {
        this.view = view
    }

    /**
     * These are screen callbacks the view model calls once a view is attached.
     */
    interface View {

        fun showGenericError(error: Throwable)

        fun showFileLoaded(right: RightFile)

        fun showClusterInfo(appliedTo: RightFileAssetApplication)

        fun showAttachmentError(throwable: Throwable, attachment: Attachment)

        fun showFileEdit(right: RightFile)

        fun showSubmitSuccess()

        fun showAttachmentUploaded(attachment: Attachment)

        fun showAttachmentsList()

        fun showLeaveDialog()

        fun showConditionsDetail(conditions: RightConditions)

        fun showTooManyAttachments()

        fun showUrl(url: String)

        fun showSubmitConfirm(file: RightFile)

        fun showFileNotFound()

        fun showInformation()

        fun showFileInfoDialog(file: RightFile)
    }

    /**
     * These report attachment deletion. onAttachmentDeleting comes first, and then either
     * onDeleteFailed or onDeleteSucceeded follows.
     */
    interface Navigator {

        fun onDeleteFailed(throwable: Throwable)

        fun onAttachmentDeleting(file: RightFile, item: FileAttachment)

        fun onDeleteSucceeded()
    }
}
