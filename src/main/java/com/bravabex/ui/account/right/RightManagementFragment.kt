/*
 * Shows one right file and acts as both view and navigator for RightManagementViewModel, turning
 * its callbacks into dialogs, toasts, analytics events and navigation. The view model is scoped to
 * the activity. When the navigation argument yields an identifier, the view model is stored under
 * that key, so each file gets its own instance and the same file reuses one. The view model holds
 * this fragment as its view only between onResume and onPause. Deleting the whole file goes
 * through a confirmation dialog and then an RxJava call on the deleter, whose subscription is
 * disposed in onDestroy.
 */
package com.bravabex.ui.account.right

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import attachment.AttachmentPickerDialog
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.right.FileAttachment
import com.bravabex.domain.right.RightConditions
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.right.RightFileAssetApplication
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.support.Attachment
import com.bravabex.ui.tos.TosActivity
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.RightManagementFragmentBinding
import app.binding.input.showErrorDialog
import errors.iconFor
import errors.messageFor
import extensions.openUrl
import base.BaseFragment
import javax.inject.Inject
import app.right.ui.RightManagementFragmentArgs
import app.right.ui.RightManagementViewModelFactory
import app.right.ui.vmIdentifier as toVmIdentifier
import schedulers.SchedulerProvider
import toast.Toaster
import right.file.RightFileDeleter

class RightManagementFragment : BaseFragment(), RightManagementViewModel.View,
        RightManagementViewModel.Navigator {

    private lateinit var viewModel: RightManagementViewModel
    private lateinit var binding: RightManagementFragmentBinding

    @Inject
    lateinit var viewModelFactory: RightManagementViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var deleteFileRight: RightFileDeleter

    /**
     * Holds the disposer of the pending file delete, and stays null until performDelete
     * subscribes.
     */
    private var cancelDelete: (() -> Unit)? = null

    private val args by navArgs<RightManagementFragmentArgs>()

    /**
     * This is only called because onViewCreated sets setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.right_management, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RightManagementFragmentBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delete item only opens the confirmation dialog; returning true consumes the click.
        if (item.itemId == R.id.delete) {
            confirmDelete()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // viewModel is assigned in onViewCreated, which runs before onResume, so it is initialised
        // here.
        viewModel.setView(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setView(this)
    }

    override fun onDestroy() {
        // Disposing keeps a still-running delete from reaching showDeleteSuccess or the error
        // dialog after the fragment is gone, where requireContext would throw.
        cancelDelete?.invoke()
        cancelDelete = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.FILE_RIGHT_DETAILS)

        // Key under which the activity-scoped view model is stored, if any
        val identifier = args.fileIdentifier.toVmIdentifier()
        // Using the activity as owner lets the view model outlive this fragment and survive
        // configuration changes.
        val owner = requireActivity()

        // The factory ignores modelClass and always builds from args.fileIdentifier. The provider
        // calls it only when no instance exists under the chosen key.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.createViewModel(args.fileIdentifier) as T
        }

        val provider = ViewModelProvider(owner, factory)

        // A null identifier uses the class's default key, so all such fragments in the activity
        // share one instance. Two different files give two keys and two instances.
        val vm = if (identifier == null) {
            provider[RightManagementViewModel::class.java]
        } else {
            provider[identifier, RightManagementViewModel::class.java]
        }

        if (vm is LifecycleObserver) {
            // The observer is bound to the activity lifecycle, matching the activity-scoped
            // ownership of the view model.
            owner.lifecycle.addObserver(vm)
        }

        this.viewModel = vm

        // The binding receives the view model for the layout's expressions.
        binding.setViewModel(viewModel)
        setHasOptionsMenu(true)
    }

    override fun showFileEdit(rightFile: RightFile) {
        analytics.track(Analytics.SegmentEvents.RENEW_RIGHT_CLICKED)

        // CLEAR_TOP removes activities above an existing instance of the activity in the task
        // instead of stacking a new one on top.
        startActivity(
                RightManagementActivity.createIntentForIdentifier(requireContext(), rightFile.createRenewal())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun performDelete() {
        // With no current file the method returns silently, with no event and no request.
        val file = viewModel.currentFile ?: return

        analytics.track(Analytics.SegmentEvents.FILE_RIGHT_DELETE,
            EventProperties.rightStatusProperties(file))

        // The delete runs on the io scheduler, and results come back on the ui scheduler because
        // toasts, dialogs and finish need the main thread.
        val subscription = deleteFileRight.deleteRightFile(file.fileId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                showDeleteSuccess()
            }, { throwable: Throwable ->
                NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
            })
        // The disposer is stored only after subscribe returns, so onDestroy can cancel only a
        // delete that has already started.
        cancelDelete = { subscription.dispose() }
    }

    override fun showGenericError(throwable: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
    }

    override fun showAttachmentError(throwable: Throwable, attachment: Attachment) {
        analytics.track(Analytics.SegmentEvents.FILE_RIGHT_UPLOAD_ATTACHMENT_ERROR,
            EventProperties.attachmentProperties(attachment))

        NeoDialogBuilder(requireContext())
                .setIcon(iconFor(throwable))
                .addMessageRes(messageFor(throwable))
                .addPrimaryButton(R.string.common_retry) {
                    // Retry re-sends the same attachment through the view model.
                    viewModel.uploadAttachment(attachment)
                }
                .addSecondaryButton(R.string.dialog_cancel)
                .show()
    }

    override fun showAttachmentUploaded(attachment: Attachment) {
        analytics.track(Analytics.SegmentEvents.FILE_RIGHT_UPLOAD_ATTACHMENT_SUCCESS)
    }

    override fun onAttachmentDeleting(right: RightFile, attachment: FileAttachment) {
        analytics.track(Analytics.SegmentEvents.FILE_RIGHT_ATTACHMENT_DELETE,
            EventProperties.rightAttachmentProperties(right, attachment))
    }

    override fun onDeleteSucceeded() {
        Toaster.makeText(requireContext(), R.string.attachment_deleted, Toast.LENGTH_LONG).show()
    }

    override fun onDeleteFailed(throwable: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
    }

    override fun showAttachmentsList() {
        // The attachments screen receives the same identifier this fragment was opened with.
        findNavController().navigate(RightFragmentDirections.gotoAttachments(args.fileIdentifier))
    }

    private fun showDeleteSuccess() {
        Toaster.makeToast(requireContext(), R.string.delete_file_success)
                .show()

        // The activity is finished because its file no longer exists.
        requireActivity().finish()
    }

    override fun showFileNotFound() {
        // The request key given to the picker must match the result listener's key below.
        AttachmentPickerDialog.newInstance(
                "ADD_ATTACHMENT"
        ).show(childFragmentManager, "file_picker")

        // With this fragment as lifecycle owner, the result is delivered only while it is at least
        // started.
        childFragmentManager.setFragmentResultListener("ADD_ATTACHMENT", this) { _, bundle ->
            val attachment = bundle.getParcelable<Attachment>("EXTRA_RESULT_ATTACHEMENT")!!
            viewModel.uploadAttachment(attachment)
        }
    }

    override fun showFileLoaded(rightFile: RightFile) {
        findNavController().navigate(RightFragmentDirections.gotoSubmitted(rightFile))
    }

    override fun showSubmitConfirm(rightFile: RightFile) {
        analytics.track(Analytics.SegmentEvents.FILE_RIGHT_SUBMIT_TO_REVIEW,
                EventProperties.rightFileProperties(rightFile))
    }

    private fun confirmDelete() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.right_file_delete_caution)
                .addDeleteButton(R.string.delete_file) {
                    performDelete()
                }
                .addSecondaryButton(R.string.dialog_cancel)
                .show()
    }

    override fun showClusterInfo(cluster: RightFileAssetApplication) {
        findNavController().navigate(RightFragmentDirections.gotoAssetCluster(cluster, cluster.name))
    }

    override fun showSubmitSuccess() {
        NeoDialogBuilder(requireContext())
                .setIcon(R.drawable.img_warning)
                .addMessageRes(R.string.warning_right_tos)
                .addButtonRes(R.string.dialog_ok)
                .show()
    }

    override fun showLeaveDialog() {
        // Navigates up directly; no dialog is built here.
        findNavController().navigateUp()
    }

    override fun showTooManyAttachments() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.right_attachment_too_many)
                .addButtonRes(R.string.dialog_ok)
                .show()
    }

    override fun showFileInfoDialog(rightFile: RightFile) {
        analytics.track(Analytics.SegmentEvents.DUPLICATE_RIGHT_CLICKED)
        findNavController().navigate(RightFragmentDirections.duplicateWithVehicle(rightFile))
    }

    override fun showConditionsDetail(conditions: RightConditions) {
        findNavController().navigate(RightFragmentDirections.gotoConditions(conditions))
    }

    override fun showUrl(url: String) {
        requireContext().openUrl(url)
    }

    override fun showInformation() {
        startActivity(TosActivity.createIntentWithFiles(requireContext(), LegalFiles.POLITICS))
    }
}
