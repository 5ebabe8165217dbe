/*
 * JPA entity for a product kind code with creation and update timestamps, fetched by code through
 * ProductKindDao; no mapping annotation fills the two dates, so callers set them.
 */
package ralbero.policy.product.model.system;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 核心产品
 */
@Entity
@Getter
@Setter
public class ProductKind {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String productKindCode;
    private Date dateCreated;
    private Date lastUpdated;
}
