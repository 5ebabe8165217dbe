/*
 * JPA entity for a company row holding its code, name, phone, status and last-update time, keyed
 * by a generated UUID string.
 */
package ralbero.basic.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class PrpdCompany {
    /**
     * Hibernate's uuid strategy assigns this on persist as a 32-character hex string.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String comCode;
    private String comCName;
    private String phoneNumber;
    /**
     * PrpdCompanyRepos.findByValidStatus filters companies on this value.
     */
    private String validStatus;
    private Date updateDate;
}
