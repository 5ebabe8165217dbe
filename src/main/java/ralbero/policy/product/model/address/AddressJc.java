/*
 * JPA entity for an address node whose parentAddress points to another AddressJc row, so a node's
 * children are found by querying on their parent through AddressJcDao.findByParentAddress.
 */
package ralbero.policy.product.model.address;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class AddressJc {
    @Id
    @GeneratedValue
    private Long id;
    private String type;
    private String code;
    private Integer priority;
    @ManyToOne
    private AddressJc parentAddress;
}
