/*
 * JPA entity with a generated numeric id holding a remark name, fetched by coreId through
 * CoreRemarkDao.
 */
package ralbero.policy.product.model.system;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * 核心系统同步的备注
 */
@Entity
@Getter
@Setter
public class CoreRemark {
    @Id
    @GeneratedValue
    private Long id;
    private String coreId;
    private String remarkNameZhs;
}
