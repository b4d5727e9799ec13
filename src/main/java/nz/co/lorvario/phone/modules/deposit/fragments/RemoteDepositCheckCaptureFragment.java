package nz.co.lorvario.phone.modules.deposit.fragments;

/**
 * The cheque capture screen of the capture activity: the MiSnap workflow takes each side of the
 * cheque, and this screen shows it for review before sending it.
 */
public class RemoteDepositCheckCaptureFragment extends MiSnapPreviewFragment {
}
