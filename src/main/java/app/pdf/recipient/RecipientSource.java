package app.pdf.recipient;

import org.spongycastle.cms.Recipient;
import org.spongycastle.cms.RecipientId;

/**
 * Supplies a recipient and its id.
 */
public interface RecipientSource {

    /**
     * The id returned here belongs to the recipient from getRecipient.
     */
    Recipient getRecipient();
    
    RecipientId getRecipientId();
}
