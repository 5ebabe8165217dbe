/*
 * JPA entity naming one rate factor for a product code or product kind; EopusFactorsDao fetches a
 * single factor by product and factorName, or by coreId.
 */
package ralbero.policy.product.model.rate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 因子表
 */
@Entity
@Getter
@Setter
public class EopusFactors {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String coreId;
    private String productCode;
    private String productKind;
    private String factorName;
}
