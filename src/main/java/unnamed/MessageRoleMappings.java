/*
 * Builds lookup tables that map each MessageRole and AttachmentType ordinal to a fixed case number
 * from 1 to 3. A switch on these tables stays correct even if the enum order changes. Ordinals not
 * listed keep the default 0.
 */
package unnamed;

import com.dorlaza.iachat.domain.model.AttachmentType;
import com.dorlaza.iachat.domain.model.MessageRole;

public abstract class MessageRoleMappings {
    public static final int[] $SwitchMap$com$dorlaza$iachat$domain$model$MessageRole;
    public static final int[] $SwitchMap$com$dorlaza$iachat$domain$model$AttachmentType;

    static {
        int[] roleMap = new int[MessageRole.values().length];
        try {
            roleMap[MessageRole.USER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            roleMap[MessageRole.ASSISTANT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            roleMap[MessageRole.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dorlaza$iachat$domain$model$MessageRole = roleMap;
        int[] attachmentMap = new int[AttachmentType.values().length];
        try {
            attachmentMap[AttachmentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            attachmentMap[AttachmentType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            attachmentMap[AttachmentType.DOCUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dorlaza$iachat$domain$model$AttachmentType = attachmentMap;
    }
}
