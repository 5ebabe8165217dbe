/*
 * Response holder with a message and a success flag; status stays false until set.
 */
package ralbero.policy.product.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InterfaceReturnVo {
    private String message;
    private boolean status;

    public void setMessageAndStatus(String message, boolean status) {
        this.message = message;
        this.status = status;
    }
}
