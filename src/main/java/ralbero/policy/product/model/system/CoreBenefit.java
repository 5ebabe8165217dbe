/*
 * JPA entity with a generated numeric id storing a benefit code, product kind and name;
 * CoreBenefitDao fetches one row by benefit code or coreId.
 */
package ralbero.policy.product.model.system;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * 核心系统同步的保障利益
 */
@Entity
@Getter
@Setter
public class CoreBenefit {
    @Id
    @GeneratedValue
    private Long id;
    private String coreId;
    private String benefitCode;
    private String productKind;
    private String nameZhs;
}
